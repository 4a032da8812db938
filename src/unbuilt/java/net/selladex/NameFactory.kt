/*
 * SocketAdapterFactory for DelegatingSocketAdapter, constructed from a name string.
 */
package net.selladex

internal class NameFactory(name: String) : DelegatingSocketAdapter.SocketAdapterFactory
