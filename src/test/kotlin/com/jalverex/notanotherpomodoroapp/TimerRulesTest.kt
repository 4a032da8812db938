/*
 * Checks the interval controller's rules without a UI: the cycle index wraps over eight steps, the
 * state's mode flags change one bit at a time, and start refuses a zero duration or a running
 * interval.
 */
package com.jalverex.notanotherpomodoroapp

import app.pomodoro.PomodoroIntervalState
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimerRulesTest {
    private val controller by lazy { app.component.pomodoroIntervalController.get() }

    @After
    fun tearDown() = resetProcessState()

    /**
     * Polls the looper until the job finishes and returns it, so isCancelled can then be read.
     */
    private fun Job.await(): Job = apply { awaitUntil { isCompleted } }

    @Test
    fun theStepWrapsBothWays() {
        controller.setIntervalIndex(-1)
        assertEquals(7, controller.intervalIndex.value)
        controller.setIntervalIndex(8)
        assertEquals(0, controller.intervalIndex.value)
        // Wrapping is modulo eight in both directions: -9 gives 7 and 17 gives 1.
        controller.setIntervalIndex(-9)
        assertEquals(7, controller.intervalIndex.value)
        controller.setIntervalIndex(17)
        assertEquals(1, controller.intervalIndex.value)
    }

    @Test
    fun modeBitsAreReadAndSetOneByOne() {
        val state = PomodoroIntervalState(6, 0L, 0f)
        assertTrue(state.isEnded() && state.isOvertime())
        assertFalse(state.isRunning() || state.isPaused())
        assertFalse(PomodoroIntervalState(2, 0L, 0f).hasFlags(6))
        // From 6, setting running and clearing overtime gives 5, and setting paused twice gives
        // 14, so each call changes only its own bit and repeating it changes nothing.
        assertEquals(5, state.withRunning(true).withOvertime(false).mode)
        assertEquals(14, state.withPaused(true).withPaused(true).mode)
        assertEquals(0.5f, state.withProgress(0.5f).progress)
        assertEquals(6, state.withProgress(0.5f).mode)
    }

    @Test
    fun startIsRefusedForAZeroDurationOrARunningInterval() {
        val interval = controller.currentInterval()
        // Waits for the 25-minute default to arrive from the options before changing it.
        awaitUntil { interval.duration == 1_500_000L }
        interval.updateDuration(0L)
        assertTrue(controller.start().await().isCancelled)
        assertEquals(0, interval.state.mode)

        interval.updateDuration(60_000L)
        assertFalse(controller.start().await().isCancelled)
        assertTrue(interval.state.isRunning())
        assertTrue(controller.start().await().isCancelled)
        assertTrue(interval.state.isRunning())
        assertEquals(60_000L, interval.duration)
    }
}
