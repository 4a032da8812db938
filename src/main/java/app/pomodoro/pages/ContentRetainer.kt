/*
 * Returns a composable lambda that passes content straight to arcLabel.
 */
package app.pomodoro.pages

import androidx.compose.runtime.Composable

internal fun ContentRetainer(
  content: @Composable () -> Unit,
): @Composable () -> Unit = {
  arcLabel(
    content = content)
}
