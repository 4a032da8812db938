// Stand-in: part of the sign-in chain AppComponent builds for AuthenticateViewModel, which no page of this version opens; it holds only what AppComponent passes in.
package app.modules

import android.content.Context
import app.prefs.PreferenceClearer

/**
 * Holds the PreferenceClearer and Context that RepositoryImpl keeps through its storageCoroutine
 * field.
 */
class StorageCoroutine(
    val storage: PreferenceClearer,
    val context: Context,
    marker: Any?,
)
