package app.preview

import androidx.compose.runtime.MutableState

/**
 * Advances the index in [index] to the next position in [items], wrapping back to the
 * first one after the last.
 */
class IndexCycler(
    val index: MutableState<Int>,
    val items: Array<Any>
) : () -> Unit {
    override fun invoke() {
        // With 3 items, index 2 wraps to 0; an empty array throws ArithmeticException.
        index.value = (index.value + 1) % items.size
    }
}
