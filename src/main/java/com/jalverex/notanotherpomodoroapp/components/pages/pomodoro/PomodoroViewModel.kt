/*
 * Sends pomodoro page actions to a PomodoroIntervalController. Pause, resume, stop and both skips
 * run as coroutines in viewModelScope, so they are cancelled together with the view model.
 */
package com.jalverex.notanotherpomodoroapp.components.pages.pomodoro

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.pomodoro.PauseCoroutine
import app.pomodoro.PomodoroIntervalController
import app.pomodoro.ResumeCoroutine
import app.pomodoro.SkipNextCoroutine
import app.pomodoro.SkipPreviousCoroutine
import app.pomodoro.StopCoroutine
import kotlinx.coroutines.launch

class PomodoroViewModel(
    val controller: PomodoroIntervalController,
    application: Application,
) : AndroidViewModel(application) {
    val intervalIndex = controller.intervalIndex
    val phase = controller.state

    fun start() {
        controller.start()
    }

    fun pause() {
        viewModelScope.launch { PauseCoroutine(controller) }
    }

    fun resume() {
        viewModelScope.launch { ResumeCoroutine(controller) }
    }

    fun stop() {
        viewModelScope.launch { StopCoroutine(controller) }
    }

    fun skipNext() {
        viewModelScope.launch { SkipNextCoroutine(controller) }
    }

    fun skipPrevious() {
        viewModelScope.launch { SkipPreviousCoroutine(controller) }
    }

    // A stopped interval shows its duration as a fraction of an hour, so the arc seek bar sets it.
    fun setProgress(progress: Float) {
        // For example, progress 0.25 gives 0.25 × 3,600,000 = 900,000 ms, which is a
        // fifteen-minute interval.
        controller.currentInterval().updateDuration((progress * 3_600_000).toLong())
    }

    fun changeToStep(step: Int) {
        // Unlike the skip actions, jumping to a step calls the controller directly instead of
        // launching a coroutine.
        controller.setIntervalIndex(step)
    }
}
