package app.pomodoro.pages

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.icons.AnimatedButton
import app.pomodoro.PomodoroIntervalController

/**
 * The weighted spacer takes the leftover row width, pushing the settings action to the end. The
 * action hides while running.
 */
@Composable
internal fun PomodoroTopBar(
  state: PomodoroIntervalController.State,
  onNavigate: () -> Unit,
): @Composable (RowScope.() -> Unit) = {
  Spacer(
    modifier = Modifier.weight(1f),
  )
  AnimatedButton(
    visible = state.interval.isRunning().not(),
    onClick = onNavigate,
  )
}
