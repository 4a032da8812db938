/*
 * Holds one interval's state in a StateFlow and runs it through IntervalStore. resumeFrom clears
 * the paused flag and starts a store run on the main thread. The store's callbacks then write
 * progress and, at the end, either start an overtime run or mark the interval complete. pause,
 * stop and cancel all cancel the store run before writing state, so that run's later statuses are
 * dropped.
 */
package app.pomodoro

import com.jalverex.notanotherpomodoroapp.domain.pomodoro.PomodoroType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/**
 * One step of the cycle. While stopped, its progress is its duration as a fraction of an hour;
 * while it runs, the fraction of the run that has passed.
 */
class PomodoroInterval(private val store: IntervalStore) {

    class Settings {
        // Zero disables overtime
        var overtimeDuration: Long = 0L
    }

    var type: PomodoroType = PomodoroType.Work

    /**
     * Read by onEnd when a run finishes; overtimeDuration is in milliseconds and is added to the
     * current time to give the overtime run's end.
     */
    val settings = Settings()

    // The duration option in milliseconds, which a stop returns to
    val durationSetting = MutableStateFlow(0L)

    /**
     * Duration is 0 until updateDuration, stop or cancel sets one; stateFlow and flow are this
     * same object under read-only types.
     */
    val mutableState = MutableStateFlow(PomodoroIntervalState(0, 0L, 0f))
    val stateFlow: StateFlow<PomodoroIntervalState> = mutableState
    val flow: Flow<PomodoroIntervalState> = mutableState

    val state: PomodoroIntervalState get() = mutableState.value
    val duration: Long get() = state.duration

    /**
     * Progress is the duration over an hour: 1_500_000 ms, that is 25 minutes, gives about 0.417.
     */
    private fun stoppedState(duration: Long) = PomodoroIntervalState(0, duration, duration / 3_600_000f)

    /**
     * A run keeps the duration it started with; a stopped interval takes the new one at once.
     */
    fun updateDuration(duration: Long) {
        if (!state.isRunning()) mutableState.value = stoppedState(duration)
    }

    suspend fun runFor(duration: Long) {
        val start = System.currentTimeMillis()
        resumeFrom(start, finishAt = start + duration)
    }

    /**
     * Switches to Main because IntervalStore.run observes the work status there.
     */
    suspend fun resumeFrom(initTime: Long, finishAt: Long) = withContext(Dispatchers.Main) {
        mutableState.value = state.withPaused(false)
        store.run(initTime, finishAt, type, false, ::onProgress, ::onEnd)
    }

    /**
     * Ignored while paused or not running, so a status arriving after pause leaves the kept
     * progress alone.
     */
    private fun onProgress(progress: Float) {
        if (state.isRunning() && !state.isPaused()) mutableState.value = state.withProgress(progress)
    }

    /**
     * At the end of the interval, overtime (when enabled) counts on up to its own duration;
     * otherwise, and at the end of overtime, the interval is complete.
     */
    private fun onEnd() {
        if (!state.isRunning() || state.isPaused()) return
        // Overtime starts only once: isOvertime is set here, so the overtime run's own end takes
        // the else branch. With overtimeDuration 300_000, that run ends 300_000 ms after now, and
        // progress restarts at 0.
        if (!state.isOvertime() && settings.overtimeDuration > 0L) {
            mutableState.value = state.withEnded(true).withOvertime(true)
                .copy(duration = settings.overtimeDuration, progress = 0f)
            val now = System.currentTimeMillis()
            store.run(now, now + settings.overtimeDuration, type, true, ::onProgress, ::onEnd)
        } else {
            mutableState.value = state.withRunning(false).withOvertime(false).withEnded(true).withProgress(1f)
        }
    }

    // The run keeps its progress, so that it can resume from there.
    fun pause() {
        store.cancel()
        mutableState.value = state.withPaused(true)
    }

    /**
     * A stop at the end of the interval (in overtime) completes it; any other stop resets it.
     */
    fun stop() {
        store.cancel()
        mutableState.value =
            if (state.isEnded()) state.withRunning(false).withOvertime(false) else stoppedState(durationSetting.value)
    }

    // Called when the interval stops being the current one.
    fun cancel() {
        // Unlike stop, this always resets to the duration option, even after the interval has
        // ended.
        store.cancel()
        mutableState.value = stoppedState(durationSetting.value)
    }
}
