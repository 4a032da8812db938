/*
 * Drives the interval worker directly, built through the app's worker factory, and reads what it
 * shows: the foreground notices it passes to the updater while counting, and the completion notice
 * it posts to the notification manager. Each run spans a real second or so, since the worker reads
 * the wall clock.
 */
package com.jalverex.notanotherpomodoroapp

import android.app.Notification
import android.app.NotificationManager
import androidx.work.ListenableWorker
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import com.jalverex.notanotherpomodoroapp.domain.pomodoro.PomodoroIntervalWorker
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PomodoroIntervalWorkerTest {
    @After
    fun tearDown() = resetProcessState()

    /**
     * Read anew on each use, so it sees the notices posted since the last look.
     */
    private val notices get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    // Runs the worker WorkManager would build through the app's factory; returns its running notices.
    private fun run(durationMillis: Long, overtime: Boolean = false): List<Notification> {
        val running = mutableListOf<Notification>()
        val now = System.currentTimeMillis()
        // Start and end are absolute wall-clock millis, so a 1_200 ms run ends 1.2 s after this
        // line.
        val input = workDataOf("start" to now, "end" to now + durationMillis, "type" to "ShortBreak", "overtime" to overtime)
        // The foreground updater records each notice and hands back an already completed future,
        // so the worker never waits on it.
        val worker = TestListenableWorkerBuilder<PomodoroIntervalWorker>(app, input)
            .setWorkerFactory(app.workerFactory)
            .setForegroundUpdater { _, _, info -> running += info.notification; SettableFuture.create<Void>().apply { set(null) } }
            .build()
        assertTrue(runBlocking { worker.doWork() } is ListenableWorker.Result.Success)
        return running
    }

    private val Notification.title get() = extras.getString(Notification.EXTRA_TITLE)
    private val Notification.text get() = extras.getString(Notification.EXTRA_TEXT)

    @Test
    fun showsTheTimeLeftThenPostsTheCompletionNoticeInPlaceOfThePreviousOne() {
        val running = run(1_200)
        assertEquals("pomodoro_active_id_5_11", running.first().channelId)
        assertEquals("Short break", running.first().title)
        // With 1_200 ms left the first update reads 00:01, and the last one, at the end, reads
        // 00:00.
        assertEquals("00:01", running.first().text)
        assertEquals("00:00", running.last().text)

        val complete = notices.single()
        assertEquals("pomodoro_complete_id_5_11", complete.channelId)
        assertEquals("Short break complete", complete.title)
        assertNotNull(complete.fullScreenIntent)

        // Completion notices are numbered by the second they are posted in
        Thread.sleep(1_000)
        run(100)
        assertEquals(1, notices.size)
        assertTrue(notices.single() !== complete)
    }

    @Test
    fun overtimeShowsTheTimeElapsed() {
        val running = run(1_200, overtime = true)
        assertEquals("Short break (overtime)", running.last().title)
        // Overtime counts up instead: 00:00 at the start and 00:01 once a second of the 1.2 has
        // passed.
        assertEquals("00:00", running.first().text)
        assertEquals("00:01", running.last().text)
    }
}
