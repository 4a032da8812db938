package app.ui.preference

import androidx.compose.runtime.MutableState
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.MutableStateFlow

class SliderSyncAction(
    @JvmField val setting: MutableStateFlow<Int>,
    @JvmField val sliderState: MutableState<Float>
) : () -> Unit {
    override fun invoke() {
        // Rounds with roundToInt, matching the value shown in the label.
        setting.value = sliderValue(sliderState).roundToInt()
    }
}
