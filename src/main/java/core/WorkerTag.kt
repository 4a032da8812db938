/*
 * lastNotificationId lives in the companion, shared by every tag and lost when the process ends.
 */
package core

/**
 * Names a worker; its notifications are posted under this name as their tag.
 */
data class WorkerTag(val name: String) {
    companion object {
        // The id of the last completion notice, which the next one removes.
        var lastNotificationId: Int? = null
    }
}
