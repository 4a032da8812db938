/*
 * Returns a composable lambda showing TitledText, with color applied to the subtitle only.
 */
package app.pomodoro.pages

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal fun PomodoroStatusLabel(
  title: String,
  subtitle: String,
  color: Color,
): @Composable () -> Unit = {
  TitledText(
    title = title,
    subtitle = subtitle,
    subtitleColor = color,
  )
}
