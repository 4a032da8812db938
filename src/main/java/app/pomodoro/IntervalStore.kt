/*
 * Runs one interval at a time as a one-time WorkManager request and relays its status to
 * callbacks. run first cancels any previous run and records the new request's id in workId. It
 * then hands the status LiveData, an observer and the request to startWorkStatus. On each status
 * the observer compares workId with its own request id, so a superseded run detaches itself.
 */
package app.pomodoro

import android.content.Context
import androidx.lifecycle.Observer
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.jalverex.notanotherpomodoroapp.domain.pomodoro.PomodoroIntervalWorker
import com.jalverex.notanotherpomodoroapp.domain.pomodoro.PomodoroType
import java.util.UUID

/**
 * Carries out an interval's runs through WorkManager: PomodoroIntervalWorker counts each one down
 * with its notification, and its progress comes back through the work's status.
 */
class IntervalStore(context: Context) {
    val workManager = WorkManager.getInstance(context)

    // The run being followed; a status of any other run is ignored.
    @Volatile
    private var workId: UUID? = null

    /**
     * Must be called on the main thread, where the status is observed. onProgress gets the
     * fraction of start..end that has passed; onEnd runs once the worker reaches end.
     */
    fun run(start: Long, end: Long, type: PomodoroType, overtime: Boolean, onProgress: (Float) -> Unit, onEnd: () -> Unit) {
        cancel()
        val request = OneTimeWorkRequestBuilder<PomodoroIntervalWorker>()
            .setInputData(workDataOf("start" to start, "end" to end, "type" to type.name, "overtime" to overtime))
            .build()
        // Set before observing, so the first status delivered already matches workId.
        workId = request.id
        val status = workManager.getWorkInfoByIdLiveData(request.id)
        startWorkStatus(this, status, object : Observer<WorkInfo?> {
            override fun onChanged(value: WorkInfo?) {
                // A newer run or a cancel has replaced workId, so this observer detaches without
                // calling back.
                if (workId != request.id) {
                    status.removeObserver(this)
                } else if (value?.state == WorkInfo.State.RUNNING && "progress" in value.progress.keyValueMap) {
                    // Only once the worker has ticked: a run reports no progress before that
                    onProgress(value.progress.getFloat("progress", 0f))
                } else if (value?.state == WorkInfo.State.SUCCEEDED) {
                    status.removeObserver(this)
                    // Cleared before onEnd because onEnd may start the overtime run, and that
                    // run's opening cancel must not find this finished request.
                    workId = null
                    onEnd()
                }
            }
        }, request)
    }

    fun cancel() {
        workId?.let { workManager.cancelWorkById(it) }
        workId = null
    }
}
