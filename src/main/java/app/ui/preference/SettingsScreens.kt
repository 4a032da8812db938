/*
 * Builds the frame of a settings screen: settingsScreen fills the screen with a top-aligned column
 * from PreferenceScreenLayout, places settingsTopBar first, then the caller's preference content.
 * The top bar shows the titleId string resource and passes onNavigateBack to the back button, so
 * that callback runs on click.
 */
package app.ui.preference

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun settingsScreen(
    @StringRes titleId: Int,
    onNavigateBack: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    PreferenceScreenLayout {
        // Emitted before the content column, so the bar stays at the top of the layout.
        settingsTopBar(titleId, onNavigateBack)
        // Column: the preferences 10dp apart, 20dp below the top bar
        Column(
            modifier = Modifier.padding(top = 20.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            content = content,
        )
    }
}

@Composable
fun PreferenceScreenLayout(
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = content,
    )
}

@Composable
fun settingsTopBar(
    @StringRes titleId: Int,
    onNavigateBack: () -> Unit,
) {
    // Zero elevation and the theme's background colour keep the bar flat against the screen.
    TopAppBar(
        title = { PreferenceTitle(titleId) },
        navigationIcon = { BackButtonContent(onNavigateBack) },
        backgroundColor = MaterialTheme.colors.background,
        elevation = 0.dp,
    )
}
