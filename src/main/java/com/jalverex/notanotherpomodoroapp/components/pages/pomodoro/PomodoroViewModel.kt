package com.jalverex.notanotherpomodoroapp.components.pages.pomodoro

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.pomodoro.PomodoroIntervalController

class PomodoroViewModel(
    val controller: PomodoroIntervalController,
    application: Application,
) : AndroidViewModel(application) {
    /**
     * Both values come straight from the controller, with no transformation.
     */
    val timeLeft = controller.intervalIndex
    val phase = controller.state
}
