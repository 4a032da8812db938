/*
 * Checks under Robolectric that option values and interval transitions reach analytics. Three
 * tests record into a RecordingTracker placed in the app component and assert the events and
 * people properties it saw. The last test keeps the real tracker and reads Mixpanel's local SQLite
 * queue instead.
 */
package com.jalverex.notanotherpomodoroapp

import android.database.sqlite.SQLiteDatabase
import analytics.AnalyticEvent
import analytics.AnalyticsTracker
import app.pomodoro.IntervalStore
import app.pomodoro.PomodoroInterval
import app.pomodoro.PomodoroIntervalState
import app.pomodoro.RegisterAnalyticsCoroutine
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Provider
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    // The test's own tracker, put in the component before anything asks for the real one
    private class RecordingTracker : AnalyticsTracker {
        /**
         * CopyOnWriteArrayList lets collectors add from other threads while the test thread
         * iterates the lists.
         */
        val events = CopyOnWriteArrayList<AnalyticEvent>()
        val people = CopyOnWriteArrayList<Pair<String, Any?>>()
        override fun trackEvent(event: AnalyticEvent) { events += event }
        override fun setPeopleProperty(property: String, value: Any?) { people += property to value }
        /**
         * Each increment is recorded with its step rather than a running total, so two increments
         * of intervals_started still appear as (name to 1) pairs, which the counter checks below
         * rely on.
         */
        override fun incrementPeopleProperty(property: String, value: Int) { people += property to value }
    }

    private val tracker = RecordingTracker()

    @After
    fun tearDown() = resetProcessState()

    private fun recordInComponent() {
        // Replacing the provider makes every later analyticsTracker.get() return this same
        // recorder.
        app.component.analyticsTracker = Provider { tracker }
    }

    // Runs the first interval (work) to its end, then starts the second (short break) and stops it.
    private fun runCompleteAndStop() {
        val controller = app.component.pomodoroIntervalController.get()
        // Waits until the work interval holds its 25-minute default, 1_500_000 ms, before the
        // override below.
        awaitUntil { controller.currentInterval().duration == 1_500_000L }
        // One second, so the work run completes quickly; updateDuration takes it at once because
        // the interval is stopped.
        controller.currentInterval().updateDuration(1_000L)
        controller.start()
        awaitUntil { controller.intervalIndex.value == 1 }
        controller.start()
        // Running for a while, as a user's would, so the collectors see the start before the stop
        awaitUntil { controller.currentInterval().state.run { isRunning() && progress > 0f } }
        controller.currentInterval().stop()
    }

    @Test
    fun everyValueOfAnOptionIsSetAsAPeopleProperty() {
        recordInComponent()
        val option = app.component.workTimerOption.get()
        awaitUntil { ("pomodoro-work-timer" to 25) in tracker.people }
        option.value = 30
        awaitUntil { ("pomodoro-work-timer" to 30) in tracker.people }
    }

    @Test
    fun intervalsReportStartedCompletedAndStoppedWithPeopleCounters() {
        recordInComponent()
        runCompleteAndStop()
        awaitUntil { tracker.events.size == 4 }
        assertEquals(listOf("interval_started", "interval_completed", "interval_started", "interval_stopped"), tracker.events.map { it.name })
        assertEquals(listOf("work", "work", "short_break", "short_break"), tracker.events.map { it.properties["type"] })
        listOf("intervals_started", "intervals_started_work", "intervals_completed_work", "intervals_stopped_short_break")
            .forEach { assertEquals(it, true, (it to 1) in tracker.people) }
    }

    @Test
    fun aStartThatCoincidesWithAFinishIsAStartAndRepeatedStatesReportNothing() = runBlocking {
        // A bare interval with its own store, outside the controller, so only the states written
        // below reach the collector.
        val interval = PomodoroInterval(IntervalStore(app))
        val job = launch { RegisterAnalyticsCoroutine(interval, tracker) }
        // Each yield lets the collector see one value before the next is written; without them the
        // StateFlow could conflate the writes into one.
        yield()
        interval.mutableState.value = PomodoroIntervalState(5, 60_000L, 0f)
        yield()
        // Only progress changes here, so the collector must report no further event for this
        // state.
        interval.mutableState.value = PomodoroIntervalState(5, 60_000L, 0.5f)
        yield()
        // Cancelled before asserting, since the collection never finishes on its own and
        // runBlocking waits for its children.
        job.cancel()
        assertEquals(listOf("interval_started"), tracker.events.map { it.name })
    }

    @Test
    fun eventsAndOptionsReachMixpanelsQueue() {
        // No recordInComponent here, so events go to the real tracker.
        runCompleteAndStop()
        app.component.workTimerOption.get().value = 40
        val queue = { table: String ->
            SQLiteDatabase.openDatabase(app.getDatabasePath("mixpanel").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
                db.rawQuery("SELECT data FROM $table", null).use { rows -> generateSequence { if (rows.moveToNext()) rows.getString(0) else null }.joinToString() }
            }
        }
        // The && keeps openDatabase from running until the queue file exists, which happens only
        // after the tracker's first write.
        awaitUntil { app.getDatabasePath("mixpanel").exists() && "interval_stopped" in queue("events") }
        listOf("interval_started", "interval_completed").forEach { assertEquals(it, true, it in queue("events")) }
        // People updates are matched as stored JSON text, hence the escaped quote before :40.
        awaitUntil { "pomodoro-work-timer\":40" in queue("people") && "intervals_completed" in queue("people") }
    }
}
