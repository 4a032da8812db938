/*
 * Shows an icon button that calls the caller's back-navigation callback when clicked.
 */
package app.ui.preference

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

@Composable
fun BackButtonContent(
    onNavigateBack: () -> Unit,
) {
    IconButton(
        onClick = onNavigateBack,
        content = ComposableSingletons.backButtonComposable,
    )
}
