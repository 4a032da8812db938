package app.ui.preference

import app.reflect.n0_2
import app.reflect.o0_2
import app.reflect.u0_2

import k1.e0_2

import y.j0_2
import y.o_2
import y.p_2

object SettingsScreens {
    @JvmStatic
    fun settingsScreen(
        titleId: Int,
        onNavigateBack: () -> Unit,
        content: (o_2, i0.g, Int) -> Unit,
        parentComposer: i0.g,
        changed: Int
    ) {
        val composer = parentComposer.w(244624739)
        // Each parameter owns a bit slot in changed: titleId 0xe, onNavigateBack 0x70, content
        // 0x380. A slot the caller left 0 gets 4, 32 or 256 when l or L returns true, otherwise 2,
        // 16 or 128.
        var dirty = if ((changed and 0xe) == 0) (if (composer.l(titleId)) 4 else 2) or changed else changed
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.L(onNavigateBack)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.L(content)) 256 else 128)
        }
        // Matches only when every slot holds the false code (2|16|128 = 0x92) and bit 0 is clear.
        // All-true gives 4|32|256 = 292, which masks to 0.
        if (((dirty and 0x2db) xor 0x92) == 0 && composer.A()) {
            composer.f()
        } else {
            val layoutChanged = dirty
            val layoutContent: (o_2, i0.g, Int) -> Unit = { _, contentComposer, contentChanged ->
                if (((contentChanged and 0x51) xor 0x10) == 0 && contentComposer.A()) {
                    contentComposer.f()
                } else {
                    // subwayTicket has titleId and onNavigateBack in the same slot positions, so
                    // their bits pass unshifted and the content slot is dropped.
                    subwayTicket(titleId, onNavigateBack, contentComposer, (layoutChanged and 0x70) or (layoutChanged and 0xe))
                    val verticalArrangement = y.c_2.a.g(10f)
                    val modifier = n0_2.u(t0.g.a_2.x, 0.0f, 20f, 0.0f, 0.0f, 13)
                    // Moves the content slot from 0x380 up to 0x1c00. For example, content 256
                    // gives 0x800, so columnChanged is 0x806.
                    val columnChanged = ((layoutChanged shl 3) and 0x1c00) or 6
                    // Column: measure policy, layout node and its content
                    contentComposer.g(-1113031299)
                    val horizontalAlignment = t0.a_2.a_3.h
                    // This is always 0 here: 0x806 shr 3 is 0x100, which falls outside both masks.
                    val policyChanged = columnChanged shr 3
                    val measurePolicy = y.n_2.a(
                        verticalArrangement,
                        horizontalAlignment,
                        contentComposer,
                        (policyChanged and 0x70) or (policyChanged and 0xe)
                    )
                    contentComposer.g(1376089335)
                    val density = contentComposer.J(e0_2.e_4)
                    val layoutDirection = contentComposer.J(e0_2.i_4)
                    val constructor = j1.a_2.a_3.b_4
                    val materialized = i1.k.a(modifier)
                    // Always 0: the 0x30 left after the first mask shifts to 0x6000, which shares
                    // no bit with 0x1c00. So the flags passed to materialized are 0, the test
                    // before content never matches, and content always runs.
                    val nodeChanged = (((columnChanged shl 3) and 0x70) shl 9) and 0x1c00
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
                    u0_2.w0(contentComposer, measurePolicy, j1.a_2.a_3.e)
                    u0_2.w0(contentComposer, density, j1.a_2.a_3.d_4)
                    val updater = g3.g.a(contentComposer, layoutDirection, j1.a_2.a_3.f, contentComposer)
                    materialized(updater, contentComposer, (nodeChanged shr 3) and 0x70)
                    contentComposer.g(2058660585)
                    contentComposer.g(276693241)
                    if (((((nodeChanged shr 9) and 0xe) and 0xb) xor 2) == 0 && contentComposer.A()) {
                        contentComposer.f()
                    } else {
                        // Moves the content slot down to 0x70: 0x806 shr 6 masked gives 0x20, so
                        // content receives 0x26.
                        content(p_2.a, contentComposer, ((columnChanged shr 6) and 0x70) or 6)
                    }
                    e0.b_2.b(contentComposer)
                }
            }
            PreferenceScreenLayout(
                o0_2.A(composer, -819895283, true, layoutContent) as (o_2, i0.g, Int) -> Unit,
                composer,
                6
            )
        }
        // The re-run passes changed or 1. Bit 0 then survives the 0x2db mask, so the test above
        // cannot match on that path.
        composer.N()?.Y0 { nextComposer: i0.g, _: Int ->
            settingsScreen(titleId, onNavigateBack, content, nextComposer, changed or 1)
        }
    }

    @JvmStatic
    fun PreferenceScreenLayout(
        content: (o_2, i0.g, Int) -> Unit,
        parentComposer: i0.g,
        changed: Int
    ) {
        val composer = parentComposer.w(-231192028)
        val dirty = if ((changed and 0xe) == 0) (if (composer.L(content)) 4 else 2) or changed else changed
        if (((dirty and 0xb) xor 2) == 0 && composer.A()) {
            composer.f()
        } else {
            val modifier = j0_2.f(t0.g.a_2.x, 0.0f, 1)
            val horizontalAlignment = t0.a_2.a_3.h
            val verticalArrangement = y.c_2.a.d
            // Moves content's slot from 0xe up to 0x1c00, so dirty 4 gives 0x806 and content later
            // receives 0x26. As in settingsScreen, policyChanged masks to 0 and nodeChanged is
            // always 0.
            val columnChanged = ((dirty shl 9) and 0x1c00) or 6
            // Column: measure policy, layout node and its content
            composer.g(-1113031299)
            val policyChanged = columnChanged shr 3
            val measurePolicy = y.n_2.a(
                verticalArrangement,
                horizontalAlignment,
                composer,
                (policyChanged and 0x70) or (policyChanged and 0xe)
            )
            composer.g(1376089335)
            val density = composer.J(e0_2.e_4)
            val layoutDirection = composer.J(e0_2.i_4)
            val constructor = j1.a_2.a_3.b_4
            val materialized = i1.k.a(modifier)
            val nodeChanged = (((columnChanged shl 3) and 0x70) shl 9) and 0x1c00
            if (composer.K() !is i0.d_2) {
                o0_2.O()
            }
            composer.z()
            if (composer.q()) {
                composer.h(constructor)
            } else {
                composer.t()
            }
            composer.H()
            u0_2.w0(composer, measurePolicy, j1.a_2.a_3.e)
            u0_2.w0(composer, density, j1.a_2.a_3.d_4)
            val updater = g3.g.a(composer, layoutDirection, j1.a_2.a_3.f, composer)
            materialized(updater, composer, (nodeChanged shr 3) and 0x70)
            composer.g(2058660585)
            composer.g(276693241)
            if (((((nodeChanged shr 9) and 0xe) and 0xb) xor 2) == 0 && composer.A()) {
                composer.f()
            } else {
                content(p_2.a, composer, ((columnChanged shr 6) and 0x70) or 6)
            }
            e0.b_2.b(composer)
        }
        composer.N()?.Y0 { nextComposer: i0.g, _: Int ->
            PreferenceScreenLayout(content, nextComposer, changed or 1)
        }
    }

    @JvmStatic
    fun subwayTicket(
        titleId: Int,
        onNavigateBack: () -> Unit,
        parentComposer: i0.g,
        changed: Int
    ) {
        val composer = parentComposer.w(-984031950)
        var dirty = if ((changed and 0xe) == 0) (if (composer.l(titleId)) 4 else 2) or changed else changed
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.L(onNavigateBack)) 32 else 16)
        }
        // Matches only with titleId 2, onNavigateBack 16 and bit 0 clear. SettingsCategoryContent
        // always sets bit 0.
        if (((dirty and 0x5b) xor 0x12) == 0 && composer.A()) {
            composer.f()
        } else {
            val backgroundColor = composer.J(e0.n_2.a_5).a()
            e0.c_2.c(
                o0_2.A(composer, -819895549, true, IconPreferenceContent(titleId, dirty)) as (i0.g, Int) -> Unit,
                null,
                o0_2.A(composer, -819896181, true, BackButtonContent(onNavigateBack, dirty)) as (i0.g, Int) -> Unit,
                null,
                backgroundColor,
                0L,
                0f,
                composer,
                1573254,
                42
            )
        }
        composer.N()?.Y0(SettingsCategoryContent(titleId, onNavigateBack, changed))
    }
}
