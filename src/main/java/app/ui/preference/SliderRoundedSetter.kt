package app.ui.preference

import kotlin.math.roundToInt
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A lambda function which sets the [Int] state value and returns true to confirm
 *
 * @param setting property to set
 * @param parameter is rounded and set to the value of [setting]
 * @return always true
 */
class SliderRoundedSetter(
    @JvmField val setting: MutableStateFlow<Int>
) : (Float) -> Boolean {
    override fun invoke(parameter: Float): Boolean {
        // Only the Int property changes; the Float slider state is not updated here.
        setting.value = parameter.roundToInt()
        return true
    }
}
