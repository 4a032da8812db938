package app.ui.preference

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.setProgress
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.MutableStateFlow

@Composable
fun showSliderPreference(
    @StringRes titleResId: Int,
    min: Int,
    max: Int,
    control: MutableStateFlow<Int>,
) {
    sliderPreference(
        stringResource(titleResId),
        min,
        max,
        control,
    )
}

/**
 * Creates a slider preference
 *
 * @param title title
 * @param min minimum value
 * @param max maximum value
 * @param control state property
 */
@Composable
fun sliderPreference(
    title: String,
    min: Int,
    max: Int,
    control: MutableStateFlow<Int>,
) {
    // control.value seeds sliderState only on the first composition.
    // Nothing here copies later control changes into sliderState.
    val sliderState = remember { mutableStateOf(control.value.toFloat()) }
    PreferenceColumn(
        modifier = Modifier.semantics {
            setProgress(action = SliderRoundedSetter(control))
        },
    ) {
        // Column holding the title and the value row
        Column {
            Text(
                text = title,
                style = MaterialTheme.typography.body1,
            )
            // Row with the current value and the slider
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = sliderValue(sliderState).roundToInt().toString().padStart(2, '0'),
                    style = MaterialTheme.typography.body1,
                )
                // The setter is rebuilt when sliderState changes; otherwise the stored one is
                // reused.
                val onValueChange = remember(sliderState) { SliderFloatSetter(sliderState) }
                // Moving the slider only changes sliderState. control is written only by
                // SliderSyncAction and the semantics setter.
                Slider(
                    value = sliderState.value,
                    onValueChange = onValueChange,
                    valueRange = min.toFloat()..max.toFloat(),
                    onValueChangeFinished = SliderSyncAction(control, sliderState),
                )
            }
        }
    }
}

/**
 * Reads the current slider position
 *
 * @param state slider state
 * @return current [Float] value
 */
fun sliderValue(state: MutableState<Float>): Float = state.value
