/*
 * Creates a PomodoroIntervalWorker for each work run. The context and parameters come from the
 * caller. The NotificationHelper is fetched from the component's notificationHelper provider on
 * every create call.
 */
package app.di

import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.WorkerParameters
import com.jalverex.notanotherpomodoroapp.domain.pomodoro.PomodoroIntervalWorker

/**
 * Builds PomodoroIntervalWorker with the component's NotificationHelper.
 */
class IntervalWorkerAssistedFactory(
  val component: AppComponent
) : WorkerAssistedFactory<PomodoroIntervalWorker> {
  override fun create(context: Context, parameters: WorkerParameters) =
    PomodoroIntervalWorker(context, parameters, component.notificationHelper.get())
}
