/*
 * Shows a scrollable list of release notes under a top bar with a back button, plus a floating
 * feedback button. The releases list holds only string resource ids. WhatsNewPageContent walks
 * that list in order, ReleaseEntryFromResources resolves each pair to text, and ReleaseEntry lays
 * the text out. When the page enters composition it also writes a fixed integer into the default
 * shared preferences, which is the only state it touches outside the UI.
 */
package app.settings

import android.app.Application
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.core.content.edit
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.preference.PreferenceManager
import com.jalverex.notanotherpomodoroapp.R
import com.jalverex.notanotherpomodoroapp.components.pages.settings.SettingsViewModel

/**
 * The order of this list is the display order, so the first element appears at the top of the
 * screen. Each element needs both of its string resources defined.
 */
val releases = listOf(
    Version(
        title = R.string.release_5_14_0,
        description = R.string.release_5_14_0_desc,
    ),
    Version(
        title = R.string.release_5_13_0,
        description = R.string.release_5_13_0_desc,
    ),
    Version(
        title = R.string.release_5_12_1,
        description = R.string.release_5_12_1_desc,
    ),
    Version(
        title = R.string.release_5_12_0,
        description = R.string.release_5_12_0_desc,
    ),
    Version(
        title = R.string.release_5_11_2,
        description = R.string.release_5_11_2_desc,
    ),
    Version(
        title = R.string.release_5_11_1,
        description = R.string.release_5_11_1_desc,
    ),
    Version(
        title = R.string.release_5_11_0,
        description = R.string.release_5_11_0_desc,
    ),
    Version(
        title = R.string.release_5_10_0,
        description = R.string.release_5_10_0_desc,
    ),
    Version(
        title = R.string.release_5_9_0,
        description = R.string.release_5_9_0_desc,
    ),
    Version(
        title = R.string.release_5_8_0,
        description = R.string.release_5_8_0_desc,
    ),
    Version(
        title = R.string.release_5_7_1,
        description = R.string.release_5_7_1_desc,
    ),
    Version(
        title = R.string.release_5_7_0,
        description = R.string.release_5_7_0_desc,
    ),
)

/**
 * Lays out one entry as a title, a description and a divider in a column spaced 8 dp apart. The
 * divider's own top padding adds to the gap above it.
 */
@Composable
fun ReleaseEntry(
    title: String,
    description: String,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Only the font family is replaced for the title, and size and other style values still
        // come from body1.
        Text(
            text = title,
            style = MaterialTheme.typography.body1.copy(
                fontFamily = FontFamily(Font(R.font.chivo_bold)),
            ),
        )
        Text(
            text = description,
            style = MaterialTheme.typography.body1,
        )
        Divider(modifier = Modifier.padding(top = 8.dp))
    }
}

@Composable
fun WhatsNewPageContent() {
    // LazyColumn composes rows as they scroll into view instead of composing the whole list at
    // once.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(1f)
            .padding(horizontal = 8.dp),
    ) {
        // Each Version is passed on as raw resource ids, and the lookup happens inside the item,
        // so the text follows the current configuration.
        items(releases) { item ->
            ReleaseEntryFromResources(item.title, item.description)
        }
    }
}

@Composable
fun WhatsNewScaffoldContent(onNavigateBack: () -> Unit) {
    // The bar uses the screen background colour and zero elevation, so it blends into the content
    // below it.
    TopAppBar(
        title = {
            Text(
                text = stringResource(R.string.whats_new),
            )
        },
        navigationIcon = {
            IconButton(onClick = onNavigateBack) {
                // With a null content description, accessibility services get no label for this
                // back button.
                Icon(Icons.Default.ArrowBack, contentDescription = null)
            }
        },
        backgroundColor = MaterialTheme.colors.background,
        elevation = 0.dp,
    )
}

/**
 * LaunchedEffect keyed on Unit runs its block once each time the page enters composition, not on
 * every recomposition.
 */
@Composable
fun WhatsNewPage(
    viewModel: SettingsViewModel = hiltViewModel(),
    onNavigateBack: () -> Unit,
) {
    // Remember which version's release notes the user has seen
    LaunchedEffect(Unit) {
        // The application is used as the context, so this is the app-wide default preferences file
        // and is not tied to this screen.
        val settings = PreferenceManager.getDefaultSharedPreferences(viewModel.getApplication<Application>())
        // commit = false makes edit apply the change asynchronously instead of writing it
        // synchronously.
        settings.edit(commit = false) {
            // Each entry to the page writes the fixed value 38 under the key version_code,
            // overwriting any earlier value.
            putInt(
                "version_code",
                38,
            )
        }
    }
    // The floating button calls the same sendFeedback that the settings page's feedback row uses.
    Scaffold(topBar = {
        WhatsNewScaffoldContent(onNavigateBack)
    }, floatingActionButton = {
        FeedbackButton(viewModel::sendFeedback)
    }, content = { WhatsNewPageContent() })
}

@Composable
fun FeedbackButton(
    onClick: () -> Unit,
) {
    // The button reuses the settings feedback title string as its label and sits on the surface
    // colour.
    ExtendedFloatingActionButton(
        text = {
            Text(stringResource(R.string.settings_feedback_title))
        },
        onClick = onClick,
        backgroundColor = MaterialTheme.colors.surface,
    )
}

/**
 * Resolving the ids here lets ReleaseEntry work with plain strings and have no dependency on
 * resources.
 */
@Composable
fun ReleaseEntryFromResources(
    title: Int,
    description: Int,
) {
    ReleaseEntry(
        title = stringResource(title),
        description = stringResource(description),
    )
}
