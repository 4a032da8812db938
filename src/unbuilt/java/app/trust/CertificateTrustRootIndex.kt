/*
 * Indexes CA certificates by their subject principal, built once at construction. Equality and
 * hashing depend only on that grouping, so argument order does not matter.
 */
package app.trust

import java.security.cert.X509Certificate
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import javax.security.auth.x500.X500Principal
import certs.TrustRootIndex

internal class CertificateTrustRootIndex(vararg caCerts: X509Certificate) : TrustRootIndex {

  /**
   * Filled only in init and never changed after; stays empty when no certificates are given.
   */
  private val certsBySubject: Map<X500Principal, Set<X509Certificate>>

  init {
    val mutableBySubject: MutableMap<X500Principal, MutableSet<X509Certificate>> = LinkedHashMap()

    for (caCert in caCerts) {
      val subject = caCert.subjectX500Principal
      // Certificates sharing a subject go into one set, and an equal certificate passed twice is
      // stored once.
      mutableBySubject.getOrPut(subject) { LinkedHashSet() }.add(caCert)
    }

    this.certsBySubject = mutableBySubject
  }

  override fun equals(other: Any?): Boolean {
    return (other === this ||
        other is CertificateTrustRootIndex && other.certsBySubject == certsBySubject)
  }

  override fun hashCode(): Int {
    return certsBySubject.hashCode()
  }
}
