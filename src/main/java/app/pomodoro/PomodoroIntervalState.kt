package app.pomodoro

data class PomodoroIntervalState(
    @JvmField val mode: Int,
    @JvmField val duration: Long,
    @JvmField val progress: Float
) {
    /**
     * True only when every bit of flag is set, e.g. mode 6 reports ended and overtime, not
     * running.
     */
    fun hasFlags(flag: Int): Boolean {
        return mode and flag == flag
    }

    fun isEnded() = hasFlags(4)
    fun isRunning() = hasFlags(1)
    fun isOvertime() = hasFlags(2)
    fun isPaused() = hasFlags(8)

    fun withFlag(flag: Int, set: Boolean) = copy(mode = if (set) mode or flag else mode and flag.inv())
    fun withEnded(ended: Boolean) = withFlag(4, ended)
    fun withRunning(running: Boolean) = withFlag(1, running)
    fun withOvertime(overtime: Boolean) = withFlag(2, overtime)
    fun withPaused(paused: Boolean) = withFlag(8, paused)
    fun withProgress(progress: Float) = copy(progress = progress)
}
