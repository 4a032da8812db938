package app.ui.preference

import app.reflect.b0_2
import app.reflect.o0_2
import app.reflect.u0_2
import app.reflect.w_2

import e0.a4_2
import e0.f2_2
import e0.x3_2

import i0.a2_2
import i0.r0_2
import i0.r1

import k1.e0_2

import y.d0_2

object SliderPreferences {
    @JvmStatic
    fun showSliderPreference(
        titleResId: Int,
        min: Int,
        max: Int,
        control: zc.m_2<Int>,
        parentComposer: i0.g,
        changed: Int
    ) {
        val composer = parentComposer.w(1455163854)
        sliderPreference(
            w_2.o9(titleResId, composer),
            min,
            max,
            control,
            composer,
            (changed and 0x70) or 0x1000 or (changed and 0x380)
        )
        composer.N()?.Y0 { nextComposer: i0.g, _: Int ->
            showSliderPreference(titleResId, min, max, control, nextComposer, changed or 1)
        }
    }

    /**
     * Creates a slider preference
     *
     * @param title title
     * @param min minimum value
     * @param max maximum value
     * @param control state property
     */
    @JvmStatic
    fun sliderPreference(
        title: String,
        min: Int,
        max: Int,
        control: zc.m_2<Int>,
        parentComposer: i0.g,
        changed: Int
    ) {
        val composer = parentComposer.w(1455164103)
        composer.g(-3687241)
        var remembered = composer.i()
        // control.value seeds sliderState only when the slot holds the i0.g.a_2.b sentinel.
        // Nothing here copies later control changes into sliderState.
        if (remembered === i0.g.a_2.b) {
            remembered = a2_2.c(control.value.toFloat(), null, 2)
            composer.y(remembered)
        }
        composer.E()
        val sliderState = remembered as r0_2<Float>
        val semantics: (n1.w_2) -> Unit = { properties ->
            properties.a(n1.j_2.g, n1.a_2(null, SliderRoundedSetter(control)))
        }
        val preferenceContent: (y.h_2, i0.g, Int) -> Unit = { _, contentComposer, contentChanged ->
            if (((contentChanged and 0x51) xor 0x10) == 0 && contentComposer.A()) {
                contentComposer.f()
            } else {
                // Column holding the title and the value row
                contentComposer.g(-1113031299)
                val modifier = t0.g.a_2.x
                val columnPolicy = y.n_2.a(y.c_2.a.d, t0.a_2.a_3.h, contentComposer, 0)
                contentComposer.g(1376089335)
                val density = contentComposer.J(e0_2.e_4)
                val layoutDirection = contentComposer.J(e0_2.i_4)
                val constructor = j1.a_2.a_3.b_4
                val columnMaterialized = i1.k.a(modifier)
                if (contentComposer.K() !is i0.d_2) {
                    o0_2.O()
                }
                contentComposer.z()
                if (contentComposer.q()) {
                    contentComposer.h(constructor)
                } else {
                    contentComposer.t()
                }
                contentComposer.H()
                u0_2.w0(contentComposer, columnPolicy, j1.a_2.a_3.e)
                u0_2.w0(contentComposer, density, j1.a_2.a_3.d_4)
                val columnUpdater = g3.g.a(contentComposer, layoutDirection, j1.a_2.a_3.f, contentComposer)
                columnMaterialized(columnUpdater, contentComposer, 0)
                contentComposer.g(2058660585)
                contentComposer.g(276693241)
                // title gets the first-slot bits of this function's own changed flags.
                x3_2.c(
                    title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    contentComposer.J(a4_2.a_5).i, contentComposer, changed and 0xe, 64, 32766
                )
                // Row with the current value and the slider
                val rowAlignment = t0.a_2.a_3.g
                val rowArrangement = y.c_2.a.g(10f)
                contentComposer.g(-1989997546)
                val rowPolicy = d0_2.a(rowArrangement, rowAlignment, contentComposer, 0)
                contentComposer.g(1376089335)
                val rowDensity = contentComposer.J(e0_2.e_4)
                val rowLayoutDirection = contentComposer.J(e0_2.i_4)
                val rowMaterialized = i1.k.a(modifier)
                if (contentComposer.K() !is i0.d_2) {
                    o0_2.O()
                }
                contentComposer.z()
                if (contentComposer.q()) {
                    contentComposer.h(constructor)
                } else {
                    contentComposer.t()
                }
                contentComposer.H()
                u0_2.w0(contentComposer, rowPolicy, j1.a_2.a_3.e)
                u0_2.w0(contentComposer, rowDensity, j1.a_2.a_3.d_4)
                u0_2.w0(contentComposer, rowLayoutDirection, j1.a_2.a_3.f)
                contentComposer.k()
                rowMaterialized(r1(contentComposer), contentComposer, 0)
                contentComposer.g(2058660585)
                contentComposer.g(-326682743)
                x3_2.c(
                    vc.l_2.r0(b0_2.k(sliderValue(sliderState)).toString(), 2, '0'), null, 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, null, contentComposer.J(a4_2.a_5).i, contentComposer, 0, 64,
                    32766
                )
                val sliderPosition = sliderState.value
                val range = ma.a_2(min.toFloat(), max.toFloat())
                contentComposer.g(-3686930)
                val stateChanged = contentComposer.L(sliderState)
                var onValueChange = contentComposer.i()
                // The setter is rebuilt when L(sliderState) is true or the slot holds the
                // sentinel; otherwise the stored one is reused.
                if (stateChanged || onValueChange === i0.g.a_2.b) {
                    onValueChange = SliderFloatSetter(sliderState)
                    contentComposer.y(onValueChange)
                }
                contentComposer.E()
                // Moving the slider only changes sliderState. control is written only by
                // SliderSyncAction and the semantics setter.
                f2_2.a(
                    sliderPosition,
                    onValueChange as (Float) -> Unit,
                    null,
                    false,
                    range,
                    0,
                    SliderSyncAction(control, sliderState),
                    null,
                    null,
                    contentComposer,
                    0,
                    428
                )
                // Nine g and two z calls are opened above. One E follows the onValueChange block,
                // and these eight E and two F close the rest in reverse order. Any opening call
                // added above needs a matching close here.
                contentComposer.E()
                contentComposer.E()
                contentComposer.F()
                contentComposer.E()
                contentComposer.E()
                contentComposer.E()
                contentComposer.E()
                contentComposer.F()
                contentComposer.E()
                contentComposer.E()
            }
        }
        Preference(
            n1.n_2.b(t0.g.a_2.x, false, semantics, 1),
            o0_2.A(composer, -819896178, true, preferenceContent) as (y.h_2, i0.g, Int) -> Unit,
            composer,
            48,
            0
        )
        composer.N()?.Y0 { nextComposer: i0.g, _: Int ->
            sliderPreference(title, min, max, control, nextComposer, changed or 1)
        }
    }

    /**
     * Reads the current slider position
     *
     * @param state slider state
     * @return current [Float] value
     */
    @JvmStatic
    fun sliderValue(state: r0_2<Float>): Float = state.value
}
