/*
 * Wraps a TrustRootIndex as a TrustBase whose equality and hash delegate to the wrapped index, so
 * equal indexes give equal holders.
 */
package app.trust

import base.TrustBase
import certs.TrustRootIndex

internal class TrustRootIndexHolder(val trustRootIndex: TrustRootIndex) : TrustBase() {

  override fun equals(other: Any?): Boolean {
    return (other === this ||
        other is TrustRootIndexHolder && other.trustRootIndex == trustRootIndex)
  }

  override fun hashCode(): Int {
    return trustRootIndex.hashCode()
  }
}
