/*
 * Returns a composable lambda that draws painter as an Icon with the theme's icon padding. The
 * icon is tinted with the ambient content color copied at 0.75 alpha.
 */
package app.pomodoro.pages

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.pomodoro.theme.LocalDimens

private fun PainterLabel(
  painter: Painter,
): @Composable () -> Unit = {
  with(LocalContentColor.current) {
    Icon(
      painter = painter,
      contentDescription = "",
      modifier = Modifier
        .padding(LocalDimens.current.iconPadding),
      tint = copy(alpha = 0.75f))
  }
}
