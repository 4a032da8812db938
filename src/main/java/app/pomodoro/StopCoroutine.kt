package app.pomodoro

/**
 * Stops the controller's current interval and leaves the index where it is.
 */
suspend fun StopCoroutine(
  controller: PomodoroIntervalController
) {
  with(controller) {
    currentInterval().stop()
  }
}
