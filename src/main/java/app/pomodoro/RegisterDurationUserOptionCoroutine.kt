package app.pomodoro

import kotlinx.coroutines.flow.StateFlow

suspend fun RegisterDurationUserOptionCoroutine(
  stateFlow: StateFlow<Int>,
  state: PomodoroInterval
) {
  stateFlow.collect { newMinutesDuration ->
    (newMinutesDuration * 60 * 1000L).run {
      state.durationSetting.value = this

      state.updateDuration(this)
    }
  }
}
