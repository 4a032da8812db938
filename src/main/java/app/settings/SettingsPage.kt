package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.preference.PreferenceGroup
import app.ui.preference.PreferenceItems
import app.ui.preference.PreferenceScreen
import com.jalverex.notanotherpomodoroapp.R

@Composable
fun SettingsPage(
    viewModel: SettingsViewModel = hiltViewModel(),
    onNavigateToTimeSettings: () -> Unit,
    onNavigateToDeviceSettings: () -> Unit,
    onNavigateToWhatsNew: () -> Unit,
    onNavigateBack: () -> Unit,
) {
    PreferenceScreen(
        titleRes = R.string.settings,
        onNavigateBack = onNavigateBack,
    ) {
        // This first group has no heading resource, unlike the misc group below.
        PreferenceGroup {
            PreferenceItems.PreferenceButtonRes(
                titleRes = R.string.settings_time_title,
                descriptionRes = R.string.settings_time_description,
                onClick = onNavigateToTimeSettings,
            )
            PreferenceItems.PreferenceButtonRes(
                titleRes = R.string.settings_device_title,
                descriptionRes = R.string.settings_device_description,
                onClick = onNavigateToDeviceSettings,
            )
        }
        PreferenceGroup(R.string.misc) {
            // Feedback goes through the view model, while the other rows call navigation callbacks
            // passed in by the caller.
            PreferenceItems.PreferenceButtonRes(
                titleRes = R.string.settings_feedback_title,
                descriptionRes = R.string.settings_feedback_description,
                onClick = { viewModel.openFeedbackForm() }
            )

            // PreferenceButton takes plain strings, so both texts are resolved here with
            // stringResource instead of being passed as resource ids.
            PreferenceItems.PreferenceButton(
                title = stringResource(R.string.version_history),
                description = stringResource(R.string.whats_new),
                onClick = onNavigateToWhatsNew,
            )

            // The click handler is empty, so this row only displays the version text.
            PreferenceItems.PreferenceButton(
                title = stringResource(R.string.version),
                description = "5.14.0." + "L",
                onClick = {},
            )
        }
    }
}
