/*
 * Returns a composable lambda that hands content unchanged to contentBox.
 */
package app.pomodoro.pages

import androidx.compose.runtime.Composable

internal fun ContentRecomposer(
  content: @Composable () -> Unit,
): @Composable () -> Unit = {
  contentBox(
    content = content)
}
