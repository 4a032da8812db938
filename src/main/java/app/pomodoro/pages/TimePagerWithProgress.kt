/*
 * Shows the interval durations as mm:ss text on a horizontal pager, with a row of four progress
 * dots beneath it. The caller owns the step. ScrollOnStepChange animates the pager to a new step,
 * and ListenForPageChange reports every change of the pager's current page back through
 * stepChanged. The remembered lastPage state stops the same page from being reported twice. The
 * check against currentPage and targetPage stops an incoming step from restarting a scroll that is
 * already under way.
 */
package app.pomodoro.pages

import app.ui.dimens.dimens
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import kotlin.math.abs
import com.jalverex.notanotherpomodoroapp.R

@Composable
fun TimeHeader(step: Int) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(dimens.current.intervalDotSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Four dots, each filled once its step in the eight-step cycle is reached
        for (index in 0..3) {
            // Dot n fills once step % 8 reaches 2n+1, e.g. step 3 fills dots 0 and 1; 8 wraps to
            // none.
            val headerColor = if (index * 2 + 1 <= step % 8) {
                MaterialTheme.colors.primary
            } else {
                MaterialTheme.colors.secondary
            }
            // Each dot animates on its own, so a step change fades only the dots whose colour
            // actually changes.
            val animatedColor = animateColorAsState(headerColor)

            Box(
                modifier = Modifier
                    .size(dimens.current.intervalDotSize)
                    .clip(CircleShape)
                    .background(animatedColor.value)
            )
        }
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun TimePager(
    step: Int,
    intervals: Array<Long>,
    stopped: Boolean,
    stepChanged: (Int) -> Unit
) {
    // There is one page per interval, starting on the current step, and infiniteLoop lets swiping
    // wrap from the last interval back to the first.
    val pagerState = rememberPagerState(
        pageCount = intervals.size,
        initialPage = step,
        infiniteLoop = true
    )

    // Sync runs both ways: page changes go out through stepChanged, and step changes come in as
    // scrolls.
    ListenForPageChange(pagerState, stepChanged)
    ScrollOnStepChange(pagerState, step)

    // Swiping is only allowed while stopped.
    HorizontalPager(state = pagerState, dragEnabled = stopped) { page ->
        val startTime = intervals[page % intervals.size]

        // Integer division truncates, so 1,500,000 ms gives 1500 s, which is 25 minutes and 0
        // seconds, while 59,999 ms shows 00:59. abs keeps a negative value from printing a minus
        // sign.
        var seconds = abs(startTime / 1000)
        val minutes = seconds / 60
        seconds %= 60

        // Pads to two digits, so 5 shows as 05, while minutes above 99 keep all their digits.
        val minutesDisplay = minutes.toString().padStart(2, '0')
        val secondsDisplay = seconds.toString().padStart(2, '0')
        val contentText = stringResource(R.string.pomodoro_active_notification_content_body, minutesDisplay, secondsDisplay)

        Text(
            text = contentText,
            modifier = Modifier.fillMaxWidth(0.85f),
            fontSize = dimens.current.intervalTimeFontSize,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h1
        )
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun ListenForPageChange(pagerState: PagerState, stepChanged: (Int) -> Unit) {
    // Seeded with the starting page and kept across recompositions, so the first value the flow
    // emits matches it and is not reported.
    val lastPage = remember { mutableStateOf(pagerState.currentPage) }

    // Keyed on Unit, so collection starts once and lasts while this stays composed. It keeps the
    // pagerState and stepChanged from the first composition even if later calls pass new ones.
    LaunchedEffect(Unit) {
        snapshotFlow(CurrentPageSupplier(pagerState))
            .collect(PageChangeCollector(stepChanged, lastPage))
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun ScrollOnStepChange(pagerState: PagerState, step: Int) {
    LaunchedEffect(step) {
        // Reruns on each new step, but skips scrolling when the pager already shows that page or
        // is already moving to it.
        if (step != pagerState.currentPage && step != pagerState.targetPage) {
            pagerState.animateScrollToPage(step)
        }
    }
}

@Composable
fun TimePagerWithProgress(
    step: Int,
    intervals: Array<Long>,
    stopped: Boolean,
    stepChanged: (Int) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TimePager(step, intervals, stopped, stepChanged)
        TimeHeader(step)
    }
}
