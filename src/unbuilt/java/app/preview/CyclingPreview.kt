package app.preview

import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Extended floating action button labelled [nextButton] that advances the index in
 * [indexState] to the next entry of [all], wrapping back to the first after the last.
 */
@Composable
fun CyclingPreview(indexState: MutableState<Int>, all: Array<Any>) {
    // Each recomposition builds a new IndexCycler, but every one writes the same indexState, so
    // clicks keep advancing.
    ExtendedFloatingActionButton(
        text = nextButton,
        onClick = IndexCycler(indexState, all)
    )
}
