/*
 * Delegates to PlayPauseButton, handing over state and the four callbacks as start, pause, resume
 * and stop, in that order.
 */
package app.pomodoro.pages

import androidx.compose.runtime.Composable
import app.pomodoro.PomodoroIntervalController

@Composable
private fun PomodoroControls(
  state: PomodoroIntervalController.State,
  onStart: () -> Unit,
  onPause: () -> Unit,
  onResume: () -> Unit,
  onStop: () -> Unit,
): Unit = PlayPauseButton(
  state = state,
  start = onStart,
  pause = onPause,
  resume = onResume,
  stop = onStop,
)
