/*
 * Runs one pomodoro interval as a foreground WorkManager job. The start and end times in its input
 * data fix the duration. doWork then polls the clock until the end time, and on each pass it
 * publishes an elapsed fraction and refreshes an ongoing countdown notification. When the time is
 * up, it posts a high-priority completion notification, cancels the one left by the previous run
 * through the shared WorkerTag.lastNotificationId, and returns a final progress of 1.
 */
package com.jalverex.notanotherpomodoroapp.domain.pomodoro

import android.content.Context
import android.graphics.Color
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.jalverex.notanotherpomodoroapp.R
import core.WorkerTag
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import app.pomodoro.NotificationHelper
import util.Vibration

class PomodoroIntervalWorker(
    context: Context,
    appParameters: WorkerParameters,
    private val notificationHelper: NotificationHelper,
) : CoroutineWorker(context, appParameters) {

    /**
     * Both are fixed at construction, and durationMillis is the span that the countdown and both
     * progress values are measured against.
     */
    private val endTimeMillis: Long
    private val durationMillis: Long

    init {
        // A missing end falls back to the start time
        val startTimeMillis = appParameters.inputData.getLong("start", System.currentTimeMillis())
        endTimeMillis = appParameters.inputData.getLong("end", startTimeMillis)
        durationMillis = endTimeMillis - startTimeMillis
    }

    private fun buildNotification(millisRemaining: Long): ForegroundInfo {
        // In overtime mode the notification counts elapsed time up, as durationMillis minus
        // millisRemaining, in place of counting down. Outside overtime, 90,500 ms remaining gives
        // 1 minute and 30 seconds, shown as 01:30 after padding.
        val minutesLeft = if (notificationHelper.isOvertimeInput(inputData)) {
            (durationMillis - millisRemaining) / 1000 / 60
        } else {
            millisRemaining / 1000 / 60
        }

        val secondsLeft = if (notificationHelper.isOvertimeInput(inputData)) {
            (durationMillis - millisRemaining) / 1000 % 60
        } else {
            millisRemaining / 1000 % 60
        }

        val minutesLeftString = minutesLeft.toString().padStart(2, '0')
        val secondsLeftString = secondsLeft.toString().padStart(2, '0')

        // Percent elapsed: with 1,500,000 ms in total and 375,000 ms left, 375,000 / 1,500,000 ×
        // 100 = 25, so the bar shows 75.
        val progress = durationMillis.toFloat()
            .let { 100 - (millisRemaining / it * 100).roundToInt() }

        val context = notificationHelper.context
        val title =
            if (!notificationHelper.isOvertimeInput(inputData))
                notificationHelper.getPomodoroTitle(
                    notificationHelper.getModeFromInput(inputData)
                )
            else
                context.getString(
                    R.string.pomodoro_overtime_notification_content,
                    notificationHelper.getPomodoroTitle(notificationHelper.getModeFromInput(inputData))
                )

        // The notification is low priority, silent and alert-once, so the frequent refreshes
        // update quietly, and ongoing keeps it from being swiped away.
        val notification = NotificationCompat.Builder(context, "pomodoro_active_id_5_11")
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setCategory(NotificationCompat.CATEGORY_PROGRESS)
            .setSmallIcon(R.drawable.vd_logo_white)
            .setContentTitle(title)
            .setContentText(
                context.getString(
                    R.string.pomodoro_active_notification_content_body,
                    minutesLeftString,
                    secondsLeftString
                )
            )
            .setContentIntent(notificationHelper.createNotificationPendingIntent(context))
            .setProgress(100, progress, false)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setSound(null)
            .setVibrate(null)
            .build()

        // Every call uses the same ID, so each refresh replaces the single foreground
        // notification.
        return ForegroundInfo(666, notification)
    }

    private fun createProgressData(millisRemaining: Long): Data {
        // This is the same ratio as the notification bar, expressed as a clamped 0 to 1 fraction:
        // 375,000 of 1,500,000 remaining gives 0.75.
        val elapsedFraction: Float =
            1f - (millisRemaining.toFloat() / durationMillis).coerceIn(0f, 1f)
        return Data.Builder()
            .put("progress", elapsedFraction)
            .build()
    }

    override suspend fun doWork(): Result {
        // The worker enters the foreground before the loop, using the full duration, so the first
        // notification reads 0 percent.
        setForeground(buildNotification(durationMillis))

        do {
            // The value is clamped at zero, so an end time already in the past ends the loop after
            // the single pass that do-while guarantees.
            val millisRemaining =
                (endTimeMillis - System.currentTimeMillis()).coerceAtLeast(0L)

            setProgress(createProgressData(millisRemaining))
            setForeground(buildNotification(millisRemaining))
            // Each sleep lasts at most 100 ms, and on the last tick only the time that remains, so
            // the loop exits close to the end time.
            delay(millisRemaining.coerceAtMost(100L))
        } while (millisRemaining > 0)

        val context = notificationHelper.context
        val timerComplete = context.getString(
            R.string.pomodoro_complete_notification_content,
            notificationHelper.getPomodoroTitle(notificationHelper.getModeFromInput(inputData))
        )
        val notification = NotificationCompat.Builder(context, "pomodoro_complete_id_5_11")
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            .setLights(Color.GREEN, 2000, 2000)
            .setFullScreenIntent(notificationHelper.createNotificationPendingIntent(context), true)
            .setVibrate(Vibration.PATTERN)
            .setSound(notificationHelper.getIntervalCompleteSound(context))
            .setSmallIcon(R.drawable.vd_logo_white)
            .setContentTitle(timerComplete)
            .setAutoCancel(true)
            .setOnlyAlertOnce(false)
            .build()

        // Post the new completion notification, then drop the previous one
        val notificationManager = NotificationManagerCompat.from(applicationContext)
        // The ID comes from the current second, so each completion normally gets a fresh
        // notification.
        val notificationId = (System.currentTimeMillis() / 1000).toInt()
        notificationManager.notify(TAG.name, notificationId, notification)
        WorkerTag.lastNotificationId?.let { notificationManager.cancel(TAG.name, it) }
        // The ID is kept in the shared WorkerTag field so that the next worker run can cancel this
        // notification.
        WorkerTag.lastNotificationId = notificationId

        // Zero remaining gives the final elapsed fraction of 1.
        return Result.success(createProgressData(millisRemaining = 0L))
    }

    companion object {
        /**
         * This also serves as the notification tag, so notify and cancel address the same tag.
         */
        val TAG = WorkerTag("INTERVAL_WORKER")
    }
}
