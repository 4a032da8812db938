package app.ui.preference

class SettingsCategoryContent(
    @JvmField val titleId: Int,
    @JvmField val onNavigateBack: () -> Unit,
    @JvmField val changed: Int
) : (i0.g, Int) -> Unit {
    override fun invoke(composer: i0.g, changedFlags: Int) {
        // changedFlags is ignored; the stored flags are reused with bit 0 set.
        SettingsScreens.subwayTicket(titleId, onNavigateBack, composer, changed or 1)
    }
}
