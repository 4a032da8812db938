/*
 * Component that hands out a CryptoProvider through its single get method.
 */
package app.provider

import core.Component
import crypto.CryptoProvider

interface RandomProvider : Component {

    fun get(): CryptoProvider

}
