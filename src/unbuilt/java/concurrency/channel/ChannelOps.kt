/*
 * Sends items three ways: offer reports success, and sendSuspend suspends.
 */
package concurrency.channel

interface ChannelOps {
    fun send(item: Any?)
    fun offer(item: Any?): Boolean
    suspend fun sendSuspend(item: Any?)
}
