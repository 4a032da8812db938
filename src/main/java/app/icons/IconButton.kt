package app.icons

import androidx.compose.foundation.layout.size
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Floating action button that shows an [Icon].
 *
 * Delegates to Material [FloatingActionButton] and [Icon]. Use [buttonSize] / [iconSize] to
 * tailor the look (defaults are a 56 dp button with a 48 dp icon).
 *
 * @param modifier Modifier applied to both the button and the icon, before their sizes.
 * @param onClick Invoked when the user presses the button.
 * @param contentColor Tint for the icon.
 * @param containerColor Background colour of the button container.
 * @param buttonSize Width/height of the button itself (defaults to 56.dp).
 * @param iconSize Width/height of the icon inside the button (defaults to 48.dp).
 * @param imageVector Vector graphic to display.
 * @param contentDescription Accessibility description for the icon.
 */
@Composable
fun IconButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    contentColor: Color = MaterialTheme.colors.primary,
    containerColor: Color = MaterialTheme.colors.surface,
    buttonSize: Dp = 56.dp,
    iconSize: Dp = 48.dp,
    imageVector: ImageVector,
    contentDescription: String,
) {
	// The caller's modifier comes first, so a size already set in it wins over buttonSize and
	// iconSize. Colour defaults are read from MaterialTheme.colors on each call.
	FloatingActionButton(
		onClick = onClick,
		modifier = modifier.size(buttonSize),
		backgroundColor = containerColor,
	) {
		// Defaults put a 48 dp icon in a 56 dp button, leaving 4 dp on each side.
		Icon(
			imageVector = imageVector,
			contentDescription = contentDescription,
			modifier = modifier.size(iconSize),
			tint = contentColor
		)
	}
}
