package app.pomodoro.pages

import androidx.compose.runtime.Composable
import app.pomodoro.PomodoroIntervalController

/**
 * onValueChange is forwarded as StepSlider's changeToStep, carrying whole numbers.
 */
@Composable
private fun PomodoroSelector(
  state: PomodoroIntervalController.State,
  value: Int,
  onValueChange: (Int) -> Unit,
): Unit = StepSlider(
  state = state,
  step = value,
  changeToStep = onValueChange,
)
