/*
 * Adapts a Boolean MutableStateFlow into a callback that overwrites its value.
 */
package app.ui.preference

import kotlinx.coroutines.flow.MutableStateFlow

class StateSetter(
    @JvmField val state: MutableStateFlow<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        state.value = value
    }
}
