/*
 * Resumes the current interval by back-dating its start by the elapsed share of its duration
 * (1,500,000 ms at progress 0.5 gives 750,000).
 */
package app.pomodoro

suspend fun ResumeCoroutine(
  controller: PomodoroIntervalController
)  {
  with(controller) {
    with(currentInterval()) {
      val elapsedTime = (state.duration * state.progress).toLong()
      val initTime = System.currentTimeMillis() - elapsedTime

      resumeFrom(
        initTime,
        finishAt = initTime + state.duration
      )
    }
  }
}
