/*
 * When invoked, ignores the cause and sends the stored element to the channel.
 */
package concurrency.channel

internal class UndeliveredHandler(
    private val channel: StatefulChannel,
    private val element: Any?,
) : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {
        channel.send(element)
    }
}
