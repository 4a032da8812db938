/*
 * Holds the settings page's option flows, which are passed in from outside, and opens the feedback
 * form through an ACTION_VIEW intent.
 */
package com.jalverex.notanotherpomodoroapp.components.pages.settings

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import com.jalverex.notanotherpomodoroapp.R
import kotlinx.coroutines.flow.MutableStateFlow

class SettingsViewModel(
    application: Application,
    val workTimerOption: MutableStateFlow<Int>,
    val shortBreakOption: MutableStateFlow<Int>,
    val longBreakOption: MutableStateFlow<Int>,
    val overtimeOption: MutableStateFlow<Boolean>,
    val screenOnOption: MutableStateFlow<Boolean>,
    val autoplayOption: MutableStateFlow<Boolean>,
) : AndroidViewModel(application) {

    fun sendFeedback() {

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://feedback.example/form"))
        // The activity is started from the application context rather than from an activity, so
        // Android requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // If no app can handle the intent, startActivity throws, and runCatching shows a long
        // toast in place of a crash.
        runCatching {
            ContextCompat.startActivity(
                getApplication<Application>(),
                intent,
                null
            )
        }.onFailure {
            Toast.makeText(
                getApplication<Application>(),
                R.string.settings_feedback_failed,
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
