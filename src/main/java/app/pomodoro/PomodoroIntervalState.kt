package app.pomodoro

data class PomodoroIntervalState constructor(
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
}
