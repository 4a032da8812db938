package app.pomodoro.pages

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

// Supplies the pager's current page to snapshotFlow
@OptIn(ExperimentalPagerApi::class)
class CurrentPageSupplier(private val pagerState: PagerState) : () -> Int {
    /**
     * Read inside snapshotFlow, so each currentPage change emits a new value.
     */
    override operator fun invoke(): Int = pagerState.currentPage
}
