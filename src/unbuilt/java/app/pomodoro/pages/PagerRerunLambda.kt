/*
 * Re-runs StepSlider with the captured state, step and callback on the composer it is given,
 * passing changedFlags with bit 1 set rather than the received changed value.
 */
package app.pomodoro.pages

import androidx.compose.runtime.Composer
import app.pomodoro.PomodoroIntervalController

// Lambda class for Compose internal rerun mechanism
class PagerRerunLambda(
    private val state: PomodoroIntervalController.State,
    private val step: Int,
    private val onPageChanged: (Int) -> Unit,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        StepSlider(state, step, onPageChanged, composer, changedFlags or 1)
    }
}
