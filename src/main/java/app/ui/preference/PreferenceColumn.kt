package app.ui.preference

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Simple container used in order to uniformize all the preference items.
 *
 * @param modifier the modifiers to be applied for the [Box] enclosing the [content].
 * @param content the Composables to be displayed.
 *
 */
@Composable
fun PreferenceColumn(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // The caller's modifier is applied before fillMaxWidth and padding. Any click or semantics it
    // carries therefore spans the full width, including the 16dp and 5dp padding.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 5.dp,
            ),
        contentAlignment = Alignment.Center,
        content = content,
    )
}
