/*
 * Runs MainActivity and presses the timer's controls as a user would, then reads the controller,
 * the current interval and the view model to check counting, pause and resume, reset, the touch
 * ring, skipping, the end of an interval with and without autoplay, and overtime. The getters read
 * anew each time, so once the index moves they follow the new current interval.
 */
package com.jalverex.notanotherpomodoroapp

import android.os.Vibrator
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import app.pomodoro.PomodoroIntervalState
import com.jalverex.notanotherpomodoroapp.components.pages.pomodoro.PomodoroViewModel
import com.jalverex.notanotherpomodoroapp.domain.pomodoro.PomodoroType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class TimerTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val controller get() = rule.activity.pomodoroIntervalController
    private val interval get() = controller.currentInterval()
    /**
     * ViewModelProvider on the activity hands back the same view model the screen uses.
     */
    private val model get() = ViewModelProvider(rule.activity)[PomodoroViewModel::class.java]

    @After
    fun tearDown() = resetProcessState()

    // Play's label turns to Stop once a run is under way, and stays so while it is paused.
    private fun press(label: String) = rule.onNodeWithContentDescription(label).performClick()

    private fun startThenPause() {
        rule.waitUntilShown("25:00")
        press("Play")
        // Waits for some progress, so the pause comes after time has elapsed and resume has a
        // value to go on from.
        rule.awaitUntil { interval.state.run { isRunning() && progress > 0f } }
        press("Stop")
        rule.awaitUntil { interval.state.isPaused() }
    }

    private fun shortInterval() {
        rule.waitUntilShown("25:00")
        // The fraction 1_000 / 3_600_000 brings the duration near 1_000 ms; the check below
        // accepts anything from 900 to 1_000 ms.
        model.setProgress(1_000f / 3_600_000f)
        rule.awaitUntil { interval.duration in 900L..1_000L }
    }

    @Test
    fun playCountsTheIntervalDown() {
        rule.waitUntilShown("25:00")
        press("Play")
        // Substring match, so any of 24:59 down to 24:50 passes.
        rule.waitUntilShown("24:5")
        assertTrue(interval.state.isRunning())
        rule.waitUntilShown("In progress")
    }

    @Test
    fun pauseThenResumeGoesOnFromTheElapsedTime() {
        startThenPause()
        rule.waitUntilShown("Paused")
        val elapsed = interval.state.progress
        Thread.sleep(500)
        // Drains the looper once, so any pending update would land before the comparison.
        rule.awaitUntil { true }
        assertEquals(elapsed, interval.state.progress)

        press("Stop")
        rule.awaitUntil { !interval.state.isPaused() && interval.state.progress != elapsed }
        // On from where it stood (within a millisecond's rounding); a restart would begin near zero
        assertTrue(interval.state.progress > elapsed * 0.9f)
    }

    @Test
    fun stopWhilePausedResetsTheInterval() {
        startThenPause()
        // Stops through the model rather than the button, which resumes while paused.
        model.stop()
        rule.awaitUntil { interval.state.mode == 0 }
        // The reset restores the 1_500_000 ms (25 minute) default and leaves the cycle at step 0.
        assertEquals(1_500_000L, interval.duration)
        assertEquals(0, controller.intervalIndex.value)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun touchingTheTopOfTheArcSetsHalfAnHour() {
        rule.waitUntilShown("25:00")
        // The ring is the largest clickable node
        val clickable = rule.onAllNodes(hasClickAction())
        val ring = clickable.fetchSemanticsNodes().withIndex().maxBy { it.value.size.width }.index
        // Touching one pixel below the top at the centre's x hits the arc's top point.
        clickable[ring].performTouchInput { down(Offset(centerX, 1f)); up() }
        rule.waitUntilShown("30:00")
        assertEquals(1_800_000L, interval.duration)
    }

    @Test
    fun skipsWrapAroundTheCycle() {
        rule.waitUntilShown("25:00")
        // From step 0, skipping back wraps to the last step, 7, a long break.
        model.skipPrevious()
        rule.awaitUntil { controller.intervalIndex.value == 7 && controller.state.value.intervalType == PomodoroType.LongBreak }
        // The step is kept for the next start of the app
        rule.awaitUntil { PreferenceManager.getDefaultSharedPreferences(app).getInt("pomodoro-completed-timers", 0) == 7 }
        model.skipNext()
        rule.awaitUntil { controller.intervalIndex.value == 0 && controller.state.value.intervalType == PomodoroType.Work }
    }

    @Test
    fun theEndMovesToTheNextIntervalAndAutoplayStartsIt() {
        shortInterval()
        press("Play")
        // The completed interval is reset as the next one becomes current, which waits for play
        rule.awaitUntil { controller.intervalIndex.value == 1 && controller.state.value.intervals[0].mode == 0 }
        // Without autoplay the next interval stays stopped.
        assertFalse(interval.state.isRunning())

        // With the option set directly, the second end moves from step 1 to 2 and starts that
        // interval.
        app.component.autoplayOption.get().value = true
        shortInterval()
        press("Play")
        rule.awaitUntil { controller.intervalIndex.value == 2 && interval.state.isRunning() }
        assertEquals(PomodoroType.Work, interval.type)
    }

    @Test
    fun overtimeCountsUpAfterTheEndAndVibratesEachMinuteTillCheckEndsIt() {
        app.component.overtimeOption.get().value = true
        shortInterval()
        // The option reaches the interval through the main looper, so wait for it before playing.
        rule.awaitUntil { interval.settings.overtimeDuration == 3_600_000L }
        press("Play")
        rule.awaitUntil { interval.state.isEnded() && interval.state.isOvertime() && interval.state.progress > 0f }
        assertTrue(interval.state.isRunning())
        rule.waitUntilShown("Overtime")
        // The index stays at 0 while overtime runs; only Stop moves it on.
        assertEquals(0, controller.intervalIndex.value)

        // A minute and a second into overtime
        interval.mutableState.value = PomodoroIntervalState(7, 3_600_000L, 61_000f / 3_600_000f)
        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))
        rule.awaitUntil { vibrator.isVibrating }

        press("Stop")
        rule.awaitUntil { controller.intervalIndex.value == 1 }
    }
}
