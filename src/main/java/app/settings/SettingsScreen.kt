package app.settings

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import app.preferences.PreviewSwitchPreference
import app.preferences.TitledSectionRes
import app.preferences.settingsScreen
import app.preferences.showSliderPreference
import com.jalverex.notanotherpomodoroapp.R
import com.jalverex.notanotherpomodoroapp.components.pages.settings.SettingsViewModel

/**
 * viewModel() returns the instance scoped to the current ViewModelStoreOwner. Screens under the
 * same owner therefore share one SettingsViewModel.
 */
@Composable
fun SettingsScreen(
    model: SettingsViewModel = viewModel(),
    onNavigateBack: () -> Unit
) {
    // Sections and items are shown in the order they are declared here.
    settingsScreen(
        titleRes = R.string.settings_timers,
        onNavigateBack = onNavigateBack,
        content = {
            TitledSectionRes(titleRes = R.string.defaults) {
                // All three timer sliders share the inclusive range 1..60, so zero can never be
                // chosen. The value is read from and written to the bound option.
                showSliderPreference(
                    labelRes = R.string.setting_work_timer_title,
                    min = 1,
                    max = 60,
                    option = model.workTimerOption
                )
                showSliderPreference(
                    labelRes = R.string.setting_short_break_timer_title,
                    min = 1,
                    max = 60,
                    option = model.shortBreakOption
                )
                showSliderPreference(
                    labelRes = R.string.setting_long_break_timer_title,
                    min = 1,
                    max = 60,
                    option = model.longBreakOption
                )
            }
            TitledSectionRes(titleRes = R.string.behaviour) {
                // Each switch reads and writes its option on the model directly. There is no
                // separate save step.
                PreviewSwitchPreference(
                    titleRes = R.string.settings_overtime_enabled_title,
                    summaryRes = R.string.settings_overtime_enabled_summary,
                    pref = model.overtimeOption
                )
                PreviewSwitchPreference(
                    titleRes = R.string.settings_autoplay_title,
                    summaryRes = R.string.settings_autoplay_summary,
                    pref = model.autoplayOption
                )
            }
        }
    )
}
