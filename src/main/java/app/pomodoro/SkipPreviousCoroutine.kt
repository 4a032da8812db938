package app.pomodoro

/**
 * Stops the current interval, then steps back, wrapping from first to last.
 */
suspend fun SkipPreviousCoroutine(
  controller: PomodoroIntervalController
) {
  with(controller) {
    currentInterval().stop()

    setIntervalIndex(intervalIndex.value - 1)
  }
}
