package app.pomodoro

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Passes [observer] to [status], then hands [request] to the store's work manager.
 */
fun startWorkStatus(
    store: IntervalStore,
    status: LiveData<androidx.work.WorkInfo?>,
    observer: Observer<androidx.work.WorkInfo?>,
    request: androidx.work.OneTimeWorkRequest
) {
    // The observer is passed before the request is enqueued. Nothing here removes it afterwards.
    status.observeForever(observer)
    store.workManager.enqueue(request)
}
