/*
 * Renders the timers settings page as a settingsScreen with two sections titled from string
 * resources. The defaults section holds three sliders, and the behaviour section holds two
 * switches. Each control is given an option object from the view model, so values are read and
 * written through the model and this composable keeps no state of its own. Sections and controls
 * appear in the order they are called here.
 */
package app.settings

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.preference.SwitchPreference
import app.ui.preference.TitledSectionRes
import app.ui.preference.settingsScreen
import app.ui.preference.showSliderPreference
import com.jalverex.notanotherpomodoroapp.R
import com.jalverex.notanotherpomodoroapp.components.pages.settings.SettingsViewModel

/**
 * hiltViewModel() returns the instance scoped to the current ViewModelStoreOwner. Screens under the
 * same owner therefore share one SettingsViewModel.
 */
@Composable
fun SettingsScreen(
    model: SettingsViewModel = hiltViewModel(),
    onNavigateBack: () -> Unit
) {
    settingsScreen(
        titleId = R.string.settings_timers,
        onNavigateBack = onNavigateBack,
        content = {
            TitledSectionRes(titleRes = R.string.defaults) {
                // min and max are passed to showSliderPreference as the slider's range, 1 to 60
                // inclusive, for the work timer. The two sliders below use the same bounds.
                showSliderPreference(
                    titleResId = R.string.setting_work_timer_title,
                    min = 1,
                    max = 60,
                    control = model.workTimerOption
                )
                showSliderPreference(
                    titleResId = R.string.setting_short_break_timer_title,
                    min = 1,
                    max = 60,
                    control = model.shortBreakOption
                )
                showSliderPreference(
                    titleResId = R.string.setting_long_break_timer_title,
                    min = 1,
                    max = 60,
                    control = model.longBreakOption
                )
            }
            TitledSectionRes(titleRes = R.string.behaviour) {
                // The overtime and autoplay switches each pair a title resource with a summary
                // resource and bind to their own view model option.
                SwitchPreference(
                    title = R.string.settings_overtime_enabled_title,
                    description = R.string.settings_overtime_enabled_summary,
                    control = model.overtimeOption
                )
                SwitchPreference(
                    title = R.string.settings_autoplay_title,
                    description = R.string.settings_autoplay_summary,
                    control = model.autoplayOption
                )
            }
        }
    )
}
