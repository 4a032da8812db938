/*
 * Suspends while collecting the flow and turns each Boolean into the interval's overtime duration,
 * one hour or zero; the latest emission holds.
 */
package app.pomodoro

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun PomodoroInterval.registerOvertimeUserOption(overtimeFlow: Flow<Boolean>) {
    overtimeFlow.collect(OvertimeOptionCollector(this))
}

private class OvertimeOptionCollector(private val interval: PomodoroInterval) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // One hour of overtime when enabled
        interval.settings.overtimeDuration = if (value) 3600000L else 0L
    }
}
