/*
 * Builds the top-level settings screen as two sections of clickable rows. Most rows hand control
 * back to the caller through the navigation lambdas, and the feedback row asks the view model to
 * send feedback. The page keeps no state of its own.
 */
package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.preference.PreferenceButton
import app.ui.preference.PreferenceButtonRes
import app.ui.preference.TitledSection
import app.ui.preference.TitledSectionRes
import app.ui.preference.settingsScreen
import com.jalverex.notanotherpomodoroapp.R
import com.jalverex.notanotherpomodoroapp.components.pages.settings.SettingsViewModel

/**
 * viewModel defaults to the Hilt-provided instance, so callers normally pass only the callbacks.
 * It is used only by the feedback row.
 */
@Composable
fun SettingsPage(
    viewModel: SettingsViewModel = hiltViewModel(),
    onNavigateToTimeSettings: () -> Unit,
    onNavigateToDeviceSettings: () -> Unit,
    onNavigateToWhatsNew: () -> Unit,
    onNavigateBack: () -> Unit,
) {
    settingsScreen(
        titleId = R.string.settings,
        onNavigateBack = onNavigateBack,
    ) {
        // This first section has no title and groups the two rows that open sub-pages.
        TitledSection {
            PreferenceButtonRes(
                titleRes = R.string.settings_time_title,
                summaryRes = R.string.settings_time_description,
                onClick = onNavigateToTimeSettings,
            )
            PreferenceButtonRes(
                titleRes = R.string.settings_device_title,
                summaryRes = R.string.settings_device_description,
                onClick = onNavigateToDeviceSettings,
            )
        }
        TitledSectionRes(R.string.misc) {
            // Feedback goes through the view model instead of a navigation callback, so this row
            // never changes the screen.
            PreferenceButtonRes(
                titleRes = R.string.settings_feedback_title,
                summaryRes = R.string.settings_feedback_description,
                onClick = { viewModel.sendFeedback() }
            )

            // Unlike the Res variants, these rows take strings that are already resolved, so
            // stringResource is called here.
            PreferenceButton(
                title = stringResource(R.string.version_history),
                summary = stringResource(R.string.whats_new),
                onClick = onNavigateToWhatsNew,
            )

            // The summary is a fixed text built from two literals, and the empty onClick means
            // tapping this row does nothing.
            PreferenceButton(
                title = stringResource(R.string.version),
                summary = "5.14.0." + "L",
                onClick = {},
            )
        }
    }
}
