/*
 * Pairs the string resources for one release's heading and its notes.
 */
package app.settings

import androidx.annotation.StringRes

data class Version(
    @StringRes val title: Int,
    @StringRes val description: Int,
)
