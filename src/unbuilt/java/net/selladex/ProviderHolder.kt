/*
 * Always reports supported; its companion exposes one SocketAdapterFactory object as a Java static
 * field.
 */
package net.selladex

internal class ProviderHolder : SupportCheck {

    override fun isSupported() = true

    companion object {

        @JvmField
        val factory: DelegatingSocketAdapter.SocketAdapterFactory =
            object : DelegatingSocketAdapter.SocketAdapterFactory {}

    }

}
