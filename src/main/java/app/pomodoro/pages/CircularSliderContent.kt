/*
 * Wraps arcTrack in a parameterless composable lambda and passes every argument through unchanged,
 * with sliderTouchSlop becoming touchSlop.
 */
package app.pomodoro.pages

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal fun CircularSliderContent(
  progress: Float,
  strokeWidth: Float,
  sliderTouchSlop: Float,
  enabled: Boolean,
  trackColor: Color,
  progressColor: Color,
  onValueChange: (Float) -> Unit,
): @Composable () -> Unit = {
  arcTrack(
    progress = progress,
    strokeWidth = strokeWidth,
    touchSlop = sliderTouchSlop,
    enabled = enabled,
    trackColor = trackColor,
    progressColor = progressColor,
    onValueChange = onValueChange)
}
