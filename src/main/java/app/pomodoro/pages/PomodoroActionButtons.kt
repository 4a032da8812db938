/*
 * Renders SkipPreviousButton with the given state, mapping onPrimaryAction to skipPrevious and
 * onSecondaryAction to stop.
 */
package app.pomodoro.pages

import androidx.compose.runtime.Composable
import app.pomodoro.PomodoroIntervalController

@Composable
private fun PomodoroActionButtons(
  state: PomodoroIntervalController.State,
  onPrimaryAction: () -> Unit,
  onSecondaryAction: () -> Unit,
): Unit = SkipPreviousButton(
  state = state,
  skipPrevious = onPrimaryAction,
  stop = onSecondaryAction,
)
