/*
 * Passes each emitted page to stepChanged only when it differs from lastPage, storing it there
 * first so that repeated pages are dropped.
 */
package app.pomodoro.pages

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

// Lambda class for LaunchedEffect FlowCollector emit
class PageChangeCollector(
    private val stepChanged: (Int) -> Unit,
    private val lastPage: MutableState<Int>
) : FlowCollector<Int> {
    override suspend fun emit(page: Int) {
        if (lastPage.value != page) {
            lastPage.value = page
            stepChanged(page)
        }
    }
}
