package app.ui.preference

import androidx.compose.runtime.MutableState

/**
 * A lambda function which sets the [Float] state
 *
 * @param state property to set
 */
class SliderFloatSetter(
    @JvmField val state: MutableState<Float>
) : (Float) -> Unit {
    override fun invoke(parameter: Float) {
        // Stores the raw Float without rounding; control is not written here.
        state.value = parameter
    }
}
