package app.preview

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.reflect.z_2

/**
 * Scaffold body of [CyclingDemoScreen]: invokes the composable named by [title] and
 * [subtitle] through [z_2.t2] with the entry of [all] selected by [indexState].
 */
@Composable
fun IndexedLabelContent(
    title: String,
    subtitle: String,
    all: Array<Any>,
    indexState: MutableState<Int>,
    paddingValues: PaddingValues
) {
    // Reading indexState.value here recomposes this body when the index changes; an index at or
    // past all.size throws.
    z_2.t2(title, subtitle, currentComposer, all[indexState.value])
}
