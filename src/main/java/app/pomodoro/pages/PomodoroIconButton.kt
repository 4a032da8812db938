/*
 * Renders PomodoroSurface with the given state, wiring onClick to its onNavigate parameter.
 */
package app.pomodoro.pages

import androidx.compose.runtime.Composable
import app.pomodoro.PomodoroIntervalController

@Composable
private fun PomodoroIconButton(
  state: PomodoroIntervalController.State,
  onClick: () -> Unit,
): Unit = PomodoroSurface(
  state = state,
  onNavigate = onClick,
)
