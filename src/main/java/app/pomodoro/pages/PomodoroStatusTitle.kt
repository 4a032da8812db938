/*
 * Shows the interval as TitledText: the title names the interval type (work, short break or long
 * break), and the subtitle names its phase in the ambient content color.
 */
package app.pomodoro.pages

import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.pomodoro.PomodoroIntervalController
import com.jalverex.notanotherpomodoroapp.domain.pomodoro.PomodoroType
import com.jalverex.notanotherpomodoroapp.R

@Composable
fun PomodoroStatusTitle(
  state: PomodoroIntervalController.State,
): Unit = TitledText(
  title = stringResource(when (state.intervalType) {
    PomodoroType.Work -> R.string.setting_work_timer_title
    PomodoroType.ShortBreak -> R.string.setting_short_break_timer_title
    PomodoroType.LongBreak -> R.string.setting_long_break_timer_title}),
  subtitle = stringResource(when {
    // The checks run in order, so paused wins over overtime and overtime wins over running; if
    // none of them holds, the subtitle shows pending.
    state.interval.isPaused() -> R.string.pomodoro_paused
    state.interval.isOvertime() -> R.string.pomodoro_overtime
    state.interval.isRunning() -> R.string.pomodoro_in_progress
    else -> R.string.pomodoro_pending
  }),
  subtitleColor = LocalContentColor.current,
)
