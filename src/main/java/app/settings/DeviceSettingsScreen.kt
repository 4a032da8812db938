package app.settings

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import app.preferences.PreviewSwitchPreference
import app.preferences.TitledSection
import app.preferences.settingsScreen
import com.jalverex.notanotherpomodoroapp.R
import com.jalverex.notanotherpomodoroapp.components.pages.settings.SettingsViewModel

/**
 * Uses the same default viewModel() lookup as SettingsScreen, so both can edit the same option
 * state.
 */
@Composable
fun DeviceSettingsScreen(
    model: SettingsViewModel = viewModel(),
    onNavigateBack: () -> Unit
) {
    // The first two arguments are positional, so they must stay in settingsScreen's parameter
    // order.
    settingsScreen(
        R.string.device,
        onNavigateBack,
        content = {
            TitledSection {
                PreviewSwitchPreference(
                    titleRes = R.string.settings_keep_screen_on_title,
                    summaryRes = R.string.settings_keep_screen_on_description,
                    pref = model.screenOnOption
                )
            }
        }
    )
}
