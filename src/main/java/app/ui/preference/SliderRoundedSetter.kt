package app.ui.preference

import app.reflect.b0_2

/**
 * A lambda function which sets the [Int] state value and returns true to confirm
 *
 * @param setting property to set
 * @param parameter is rounded and set to the value of [setting]
 * @return always true
 */
class SliderRoundedSetter(
    @JvmField val setting: zc.m_2<Int>
) : (Float) -> Boolean {
    override fun invoke(parameter: Float): Boolean {
        // Only the Int property changes; the Float slider state is not updated here.
        setting.value = b0_2.k(parameter)
        return true
    }
}
