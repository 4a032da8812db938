/*
 * Fills the releases LazyColumn with one ReleaseEntryFromResources item per entry in releases,
 * passing each entry's title and description; an empty releases gives an empty list.
 */
package app.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

internal object SettingsLazyColumnContent : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.items(releases) { item ->
            ReleaseEntryFromResources(item.title, item.description)
        }
    }
}
