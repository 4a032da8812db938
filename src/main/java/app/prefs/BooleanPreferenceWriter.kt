/*
 * Stores each Boolean it is called with under one fixed key in the given SharedPreferences,
 * applied asynchronously.
 */
package app.prefs

import android.content.SharedPreferences
import androidx.core.content.edit

internal class BooleanPreferenceWriter(
    private val preferences: SharedPreferences,
    private val key: String,
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) = preferences
        .edit {
            putBoolean(key, value)
        }

}
