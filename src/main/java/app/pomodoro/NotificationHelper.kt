/*
 * Registers the app's notification channels and supplies the pieces its notifications are built
 * from. Constructing a helper creates two channels on Android O and later: a silent,
 * low-importance one for a running interval and a loud, high-importance one for a finished
 * interval. It then deletes two channels with older ids. The remaining methods give a tap intent
 * that reopens MainActivity, a title per PomodoroType, and the overtime flag and interval type
 * read from WorkManager input Data.
 */
package app.pomodoro

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.work.Data
import com.jalverex.notanotherpomodoroapp.MainActivity
import com.jalverex.notanotherpomodoroapp.R
import com.jalverex.notanotherpomodoroapp.domain.pomodoro.PomodoroType
import util.Vibration

class NotificationHelper(val context: Context) {
    /**
     * Created on first use; init always reaches it through the channel deletions, so it exists
     * once construction finishes.
     */
    val channelManager by lazy { NotificationManagerCompat.from(context) }

    init {
        val sdk = Build.VERSION.SDK_INT

        if (sdk >= Build.VERSION_CODES.O) {
            // Re-creating a registered id only updates its name and description, so the sound and
            // vibration set here apply only under an id the device has not registered yet.
            val channel = NotificationChannel(
                "pomodoro_active_id_5_11",
                context.getString(R.string.pomodoro_active_notification_name),
                NotificationManager.IMPORTANCE_LOW
            )
            channel.setDescription(context.getString(R.string.pomodoro_active_notification_description))
            channel.setGroup(null)
            channel.setShowBadge(true)
            // A null sound keeps the ongoing notification silent as it updates.
            channel.setSound(null, null)
            channel.enableLights(false)
            channel.setLightColor(android.graphics.Color.TRANSPARENT)
            channel.setVibrationPattern(null)
            channel.enableVibration(false)
            channelManager.createNotificationChannel(channel)
        }

        if (sdk >= Build.VERSION_CODES.O) {
            // Alarm usage with enforced audibility lets the completion sound play as an alarm.
            val attributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ALARM)
                .setFlags(AudioAttributes.FLAG_AUDIBILITY_ENFORCED)
                .build()

            val vibrationPattern = Vibration.PATTERN
            val channel = NotificationChannel(
                "pomodoro_complete_id_5_11",
                context.getString(R.string.pomodoro_complete_notification_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.setDescription(context.getString(R.string.pomodoro_complete_notification_description))
            channel.setGroup(null)
            channel.setShowBadge(true)
            // Calls the method declared below, so the channel plays the bundled raw sound.
            channel.setSound(getIntervalCompleteSound(context), attributes)
            channel.enableLights(true)
            channel.setLightColor(android.graphics.Color.GREEN)
            channel.setVibrationPattern(vibrationPattern)
            // Vibration is switched on only when the shared pattern has entries.
            channel.enableVibration(vibrationPattern.isNotEmpty())
            channelManager.createNotificationChannel(channel)
        }

        // delete old notification channels
        channelManager.deleteNotificationChannel("pomodoro_active_id")
        channelManager.deleteNotificationChannel("pomodoro_complete_id")
    }

    /**
     * With request code 0 and FLAG_UPDATE_CURRENT, every call yields the same PendingIntent.
     * FLAG_SINGLE_TOP reuses MainActivity when it is already on top. FLAG_IMMUTABLE is added only
     * from M, the first level that defines it.
     */
    fun createNotificationPendingIntent(context: Context): PendingIntent {
        val intent = Intent(context, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        return PendingIntent.getActivity(
            context, 0, intent,
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                else -> PendingIntent.FLAG_UPDATE_CURRENT
            }
        )
    }

    fun getIntervalCompleteSound(context: Context): Uri {
        return Uri.parse("android.resource://" + context.packageName + "/" + R.raw.notification)
    }

    /**
     * The when covers every PomodoroType entry, so adding an entry fails to compile until it gets
     * a title.
     */
    fun getPomodoroTitle(type: PomodoroType): String {
        return context.getString(
            when (type) {
                PomodoroType.Work -> R.string.setting_work_timer_title
                PomodoroType.ShortBreak -> R.string.setting_short_break_timer_title
                PomodoroType.LongBreak -> R.string.setting_long_break_timer_title
            }
        )
    }

    fun isOvertimeInput(data: Data): Boolean {
        // A missing key reads as false.
        return data.getBoolean("overtime", false)
    }
    fun getModeFromInput(data: Data): PomodoroType {
        // The lookup is by exact, case-sensitive entry name; a string matching no entry makes
        // valueOf throw IllegalArgumentException.
        return PomodoroType.valueOf(
            data.getString("type")
                ?: "work" // avoid NullPointerException
        )
    }
}
