/*
 * Helpers shared by the Robolectric tests: polling waits that drain the main looper between looks
 * at a condition, a teardown that resets process-wide state, and a typed handle on the
 * application.
 */
package com.jalverex.notanotherpomodoroapp

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import app.prefs.options
import core.WorkerTag
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper (where WorkManager's status and the options arrive) until [condition]
 * holds, in real time, since the worker counts on the wall clock.
 */
fun awaitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        // Robolectric holds main-looper tasks until idled, so each pass runs them before the
        // condition is read; the condition is always checked once, even with a zero timeout.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMillis ms" }
        // Sleeping lets worker threads and the wall clock move on; the check above throws
        // IllegalStateException once the deadline has passed.
        Thread.sleep(20)
    }
}

// The same, with the UI brought up to date before each look.
fun AndroidComposeTestRule<*, *>.awaitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) =
    com.jalverex.notanotherpomodoroapp.awaitUntil(timeoutMillis) { waitForIdle(); condition() }

fun AndroidComposeTestRule<*, *>.waitUntilShown(text: String, timeoutMillis: Long = 10_000) =
    awaitUntil(timeoutMillis) { onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

/**
 * WorkManager, the options and the last notice id live as long as the process does; a test ends
 * them so the next one starts as a new process would.
 */
fun resetProcessState() {
    val instance = WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }
    (instance.get(null) as WorkManagerImpl?)?.cancelAllWork()
    // Work is cancelled first so the old instance stops, then the static is dropped so the next
    // test builds its own.
    instance.set(null, null)
    options.clear()
    WorkerTag.lastNotificationId = null
}

val app: PomodoroApp get() = ApplicationProvider.getApplicationContext()
