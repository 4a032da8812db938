/*
 * Stops the current interval, then advances the index, wrapping past the last.
 */
package app.pomodoro

suspend fun SkipNextCoroutine(
  controller: PomodoroIntervalController
) {
  with(controller) {
    currentInterval().stop()

    setIntervalIndex(intervalIndex.value + 1)
  }
}
