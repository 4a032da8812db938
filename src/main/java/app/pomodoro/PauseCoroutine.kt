/*
 * Pauses whichever interval the controller currently points to.
 */
package app.pomodoro

suspend fun PauseCoroutine(
  controller: PomodoroIntervalController
) {
  with(controller) {
    currentInterval().pause()
  }
}
