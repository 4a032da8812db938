package app.icons

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

/**
 * Settings icon button that fades in and out as [visible] changes.
 */
@Composable
fun AnimatedButton(
	visible: Boolean,
	onClick: () -> Unit
) {
	AnimatedVisibility(
		visible = visible,
		enter = fadeIn(),
		exit = fadeOut(),
	) {
		// The explicit import makes this Material's IconButton, not the app.icons one in this
		// package.
		IconButton(
			onClick = onClick,
			content = settingsIcon
		)
	}
}
