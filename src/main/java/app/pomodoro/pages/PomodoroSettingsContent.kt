/*
 * Delegates to PomodoroProgressIndicator. Modifier, state and content pass through as they are,
 * and the Float callback onValueChange becomes setProgress.
 */
package app.pomodoro.pages

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.pomodoro.PomodoroIntervalController

@Composable
private fun PomodoroSettingsContent(
  modifier: Modifier,
  state: PomodoroIntervalController.State,
  onValueChange: (Float) -> Unit,
  content: @Composable () -> Unit,
): Unit = PomodoroProgressIndicator(
  modifier = modifier,
  state = state,
  setProgress = onValueChange,
  content = content,
)
