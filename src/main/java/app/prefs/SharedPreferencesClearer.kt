/*
 * Erases every entry in the context's default SharedPreferences with one edit, applied
 * asynchronously rather than committed.
 */
package app.prefs

import android.content.Context
import androidx.core.content.edit
import androidx.preference.PreferenceManager

internal class SharedPreferencesClearer(
    private val context: Context,
) : PreferenceClearer {

    override fun clear() = PreferenceManager
        .getDefaultSharedPreferences(context)
        .edit {
            clear()
        }

}
