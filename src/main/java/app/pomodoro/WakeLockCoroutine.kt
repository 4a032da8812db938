/*
 * Watches an interval's state flow. Each state that is ended but not running wakes the screen with
 * a lock that releases itself after 20 seconds.
 */
package app.pomodoro

import android.content.Context
import android.os.PowerManager
import androidx.core.content.getSystemService
import kotlinx.coroutines.flow.FlowCollector

suspend fun PomodoroInterval.registerIntervalWakeLockOnComplete(context: Context) {
    // May be null; then nothing is acquired.
    val manager = context.getSystemService<PowerManager>()
    flow.collect(WakeLockCollector(manager))
}

private class WakeLockCollector(private val manager: PowerManager?) : FlowCollector<PomodoroIntervalState> {

    override suspend fun emit(value: PomodoroIntervalState) {
        // Every qualifying emission acquires a fresh lock, so repeated ended states wake the
        // device again.
        if (value.isEnded() && !value.isRunning()) {
            // Wake the device briefly; the lock times out after 20 seconds.
            manager?.newWakeLock(
                PowerManager.FULL_WAKE_LOCK or
                        PowerManager.ACQUIRE_CAUSES_WAKEUP,
                "notanotherpomodoroapp:wakelock"
            )?.acquire(20000)
        }
    }
}
