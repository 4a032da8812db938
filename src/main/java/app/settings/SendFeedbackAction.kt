/*
 * Wraps SettingsViewModel.sendFeedback as a no-argument function object; being private, it can
 * only be used within this file.
 */
package app.settings

import com.jalverex.notanotherpomodoroapp.components.pages.settings.SettingsViewModel

private class SendFeedbackAction(
    private val viewModel: SettingsViewModel
) : () ->  Unit {
    /**
     * Invoking it only calls viewModel.sendFeedback(). Nothing else happens.
     */
    override fun invoke() {
        viewModel.sendFeedback()
    }
}
