package app.ui.preference

import e0.g1_2

class BackButtonContent(
    @JvmField val onNavigateBack: () -> Unit,
    @JvmField val changed: Int
) : (i0.g, Int) -> Unit {
    override fun invoke(composer: i0.g, changedFlags: Int) {
        if (((changedFlags and 0xb) xor 2) == 0 && composer.A()) {
            composer.f()
        } else {
            // Shifts the onNavigateBack slot (0x70) of the stored dirty flags down to the first
            // slot, so 32 becomes 4 and 16 becomes 2.
            g1_2.a(
                onNavigateBack,
                null,
                false,
                null,
                ComposableSingletons.BackButtonComposable,
                composer,
                (changed shr 3) and 0xe,
                14
            )
        }
    }
}
