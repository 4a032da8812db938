package app.ui.preference

import app.reflect.b0_2

import i0.r0_2

class SliderSyncAction(
    @JvmField val setting: zc.m_2<Int>,
    @JvmField val rounded: r0_2<Float>
) : () -> Unit {
    override fun invoke() {
        // Rounds with b0_2.k, matching the value shown in the label.
        setting.value = b0_2.k(SliderPreferences.sliderValue(rounded))
    }
}
