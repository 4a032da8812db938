/*
 * Stores each Int it is called with under one fixed key, through an asynchronously applied edit.
 */
package app.prefs

import android.content.SharedPreferences
import androidx.core.content.edit

internal class IntPreferenceWriter(
    private val preferences: SharedPreferences,
    private val key: String,
) : (Int) -> Unit {

    override fun invoke(value: Int) = preferences
        .edit {
            putInt(key, value)
        }

}
