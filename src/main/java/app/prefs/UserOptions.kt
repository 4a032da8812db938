/*
 * Exposes Int preferences as shared MutableStateFlows: the first request for a key reads the
 * stored value or the default, wraps it in a flow that writes changes back, and caches it in a
 * process-wide map.
 */
package app.prefs

import android.content.Context
import androidx.preference.PreferenceManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal val options = mutableMapOf<String, MutableStateFlow<*>>()

internal fun <T> CoroutineScope.createUserOption(
    initialValue: T,
    onUpdate: (T) -> Unit,
) = MutableStateFlow(initialValue).also {
    // Collection runs until the scope is cancelled; StateFlow emits its current value first, so
    // the initial value is written back once.
    launch {
        it.collect(onUpdate::invoke)
    }
}

internal fun CoroutineScope.getIntOption(
    context: Context,
    key: String,
    default: Int,
): MutableStateFlow<Int> {

    if (key !in options) {

        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        preferences.getInt(
            key,
            default,
        ).also {
            options[key] = createUserOption(
                it,
                IntPreferenceWriter(
                    preferences,
                    key,
                ),
            )
        }

    }

    @Suppress("UNCHECKED_CAST")
    return options.getValue(key) as MutableStateFlow<Int>

}
