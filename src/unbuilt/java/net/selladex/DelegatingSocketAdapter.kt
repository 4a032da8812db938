/*
 * Support check that always reports supported and holds a SocketAdapterFactory.
 */
package net.selladex

internal class DelegatingSocketAdapter(
    private val socketAdapterFactory: SocketAdapterFactory,
) : SupportCheck {

    override fun isSupported() = true

    interface SocketAdapterFactory

}
