package app.option

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A user option: its current value, which the settings write and the intervals follow.
 */
typealias Option<T> = MutableStateFlow<T>
