/*
 * Returns a column-scoped composable that shows two preference buttons, the timers category first
 * and then device. Each button only calls the click callback passed in, and the lambda keeps no
 * state.
 */
package app.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.ui.preference.PreferenceButtonRes
import com.jalverex.notanotherpomodoroapp.R

private fun TimersSectionLambda(
    onTimersClick: () -> Unit,
    onDeviceClick: () -> Unit
): @Composable ColumnScope.() -> Unit = {
    PreferenceButtonRes(R.string.setting_timers_category_title, onClick = onTimersClick)
    PreferenceButtonRes(R.string.device, onClick = onDeviceClick)
}
