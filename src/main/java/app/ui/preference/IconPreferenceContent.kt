package app.ui.preference

import app.reflect.w_2

import e0.x3_2

class IconPreferenceContent(@JvmField val iconId: Int, changed: Int) : (i0.g, Int) -> Unit {
    override fun invoke(composer: i0.g, changedFlags: Int) {
        if (((changedFlags and 0xb) xor 2) == 0 && composer.A()) {
            composer.f()
        } else {
            // iconId goes through w_2.o9 the same way showSliderPreference resolves its title id
            // before passing it on.
            x3_2.c(
                w_2.o9(iconId, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                composer, 0, 64, 65534
            )
        }
    }
}
