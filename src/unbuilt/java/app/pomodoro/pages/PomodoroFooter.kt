/*
 * Forwards state and onClick unchanged to PomodoroFooterButton.
 */
package app.pomodoro.pages

import androidx.compose.runtime.Composable
import app.pomodoro.PomodoroIntervalController

@Composable
private fun PomodoroFooter(
  state: PomodoroIntervalController.State,
  onClick: () -> Unit,
) = PomodoroFooterButton(
  state = state,
  onClick = onClick,
)
