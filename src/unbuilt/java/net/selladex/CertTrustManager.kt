/*
 * Wraps an X509TrustManager as a CertificateChainBase; equality and hashing use the wrapped
 * manager's identity, so two wrappers around one instance match.
 */
package net.selladex

import android.net.http.X509TrustManagerExtensions
import javax.net.ssl.X509TrustManager
import tls.CertificateChainBase

internal class CertTrustManager internal constructor(
    private val trustManager: X509TrustManager,
    extensions: X509TrustManagerExtensions,
) : CertificateChainBase() {

    override fun equals(other: Any?) = other is CertTrustManager && other.trustManager === trustManager

    override fun hashCode() = System.identityHashCode(trustManager)

}
