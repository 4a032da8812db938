package app.pomodoro

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Passes [observer] to [status], then hands the id of [request] to the proxy's work manager.
 */
fun startWorkStatus(
    wmanager: WorkManagerProxy,
    status: LiveData<androidx.work.f_2>,
    observer: Observer<androidx.work.f_2>,
    request: androidx.work.e_2
) {
    // The observer is passed before the request id. Nothing here removes it afterwards.
    status.j(observer)
    wmanager.workManager.a(request.a)
}
