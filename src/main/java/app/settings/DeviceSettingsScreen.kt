/*
 * Renders the device settings page: a settingsScreen titled with R.string.device, holding one
 * titled section with a single switch. The back callback is handed straight to settingsScreen.
 */
package app.settings

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.preference.SwitchPreference
import app.ui.preference.TitledSection
import app.ui.preference.settingsScreen
import com.jalverex.notanotherpomodoroapp.R
import com.jalverex.notanotherpomodoroapp.components.pages.settings.SettingsViewModel

/**
 * Uses the same hiltViewModel() lookup as SettingsScreen, so both can edit the same option
 * state.
 */
@Composable
fun DeviceSettingsScreen(
    model: SettingsViewModel = hiltViewModel(),
    onNavigateBack: () -> Unit
) {
    settingsScreen(
        R.string.device,
        onNavigateBack,
        content = {
            TitledSection {
                // The switch gets model.screenOnOption as its control, so its on or off state
                // lives in the view model and not in this composable.
                SwitchPreference(
                    title = R.string.settings_keep_screen_on_title,
                    description = R.string.settings_keep_screen_on_description,
                    control = model.screenOnOption
                )
            }
        }
    )
}
