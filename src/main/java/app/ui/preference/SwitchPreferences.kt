/*
 * Renders a preference row whose switch both mirrors and writes a shared
 * MutableStateFlow<Boolean>. The flow is collected as Compose state, so a write from anywhere
 * recomposes the row. Tapping the row flips the value, while the switch writes its new value
 * through StateSetter.
 */
package app.ui.preference

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Resolves both string resources, then delegates to the String overload.
 */
@Composable
fun SwitchPreference(
    @StringRes title: Int,
    @StringRes description: Int,
    control: MutableStateFlow<Boolean>,
) {
    SwitchPreference(stringResource(title), stringResource(description), control)
}

@Composable
fun SwitchPreference(
    title: String,
    description: String,
    control: MutableStateFlow<Boolean>,
) {
    val checked by control.collectAsState()
    // Clicking anywhere on the row negates the last collected value, so true becomes false.
    PreferenceColumn(
        modifier = Modifier.clickable { control.value = !checked },
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f gives the texts all the width left after the switch and the 20dp gap.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = title, style = MaterialTheme.typography.body1)
                Text(text = description, style = MaterialTheme.typography.body2)
            }
            Switch(
                checked = checked,
                onCheckedChange = StateSetter(control),
            )
        }
    }
}
