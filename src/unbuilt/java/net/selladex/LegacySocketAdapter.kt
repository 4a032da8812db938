/*
 * SslSocketAdapter built from socket, factory and parameter classes; its constructor is declared
 * to throw NoSuchMethodException.
 */
package net.selladex

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

internal class LegacySocketAdapter @Throws(NoSuchMethodException::class) constructor(
    sslSocketClass: Class<in SSLSocket>,
    sslSocketFactoryClass: Class<in SSLSocketFactory>,
    paramClass: Class<*>,
) : SslSocketAdapter(sslSocketClass) {

    companion object

}
