package app.pomodoro

data class PomodoroIntervalState(
    @JvmField val mode: Int,
    @JvmField val duration: Long,
    @JvmField val progress: Float
) {
    /**
     * True only when every bit of flag is set, e.g. mode 6 reports active and paused, not
     * starting.
     */
    fun hasFlags(flag: Int): Boolean {
        return mode and flag == flag
    }

    fun isActive() = hasFlags(4)
    fun isStarting() = hasFlags(1)
    fun isPaused() = hasFlags(2)
    fun isFinished() = hasFlags(8)

    fun withFlag(flag: Int, set: Boolean) = copy(mode = if (set) mode or flag else mode and flag.inv())
    fun withActive(active: Boolean) = withFlag(4, active)
    fun withStarting(starting: Boolean) = withFlag(1, starting)
    fun withPaused(paused: Boolean) = withFlag(2, paused)
    fun withFinished(finished: Boolean) = withFlag(8, finished)
    fun withProgress(progress: Float) = copy(progress = progress)
}
