/*
 * Mirrors a minutes option into an interval: each value, such as 25 becoming 1,500,000 ms, is
 * stored and then applied.
 */
package app.pomodoro

import kotlinx.coroutines.flow.StateFlow

suspend fun RegisterDurationUserOptionCoroutine(
  durationOption: StateFlow<Int>,
  interval: PomodoroInterval
) {
  durationOption.collect { newMinutesDuration ->
    (newMinutesDuration * 60 * 1000L).run {
      interval.durationSetting.value = this

      interval.updateDuration(this)
    }
  }
}
