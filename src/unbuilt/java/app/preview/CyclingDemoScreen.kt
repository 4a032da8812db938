package app.preview

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * Scaffold whose content shows the composable for the currently selected entry of [all]
 * and whose floating action button moves on to the next entry.
 */
@Composable
fun CyclingDemoScreen(all: Array<Any>, title: String, subtitle: String) {
    // remember keeps the index across recompositions; it starts at 0, so all needs at least one
    // entry.
    val indexState = remember { mutableStateOf(0) }
    // Button and content share indexState.
    Scaffold(
        floatingActionButton = { CyclingPreview(indexState, all) },
        content = { paddingValues -> IndexedLabelContent(title, subtitle, all, indexState, paddingValues) }
    )
}
