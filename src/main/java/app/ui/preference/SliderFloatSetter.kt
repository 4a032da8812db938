package app.ui.preference

import i0.r0_2

/**
 * A lambda function which sets the [Float] state
 *
 * @param state property to set
 */
class SliderFloatSetter(
    @JvmField val state: r0_2<Float>
) : (Float) -> Unit {
    override fun invoke(parameter: Float) {
        // Stores the raw Float without rounding; control is not written here.
        state.value = parameter
    }
}
