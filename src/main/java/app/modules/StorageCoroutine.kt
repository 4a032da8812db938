package app.modules

import android.content.Context
import app.prefs.PreferenceClearer

class StorageCoroutine(
    val storage: PreferenceClearer,
    val context: Context,
    marker: Any?,
)
