/*
 * Support check that always reports supported and offers a shared SocketAdapterFactory as a static
 * field.
 */
package net.selladex

internal class SocketFactoryHolder : SupportCheck {

    override fun isSupported() = true

    companion object {

        @JvmField
        val factory: DelegatingSocketAdapter.SocketAdapterFactory =
            object : DelegatingSocketAdapter.SocketAdapterFactory {}

    }

}
