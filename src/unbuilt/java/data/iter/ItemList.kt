/*
 * Keeps the items as an ItemSource and calls provider.prepare() once at construction.
 */
package data.iter

import crypto.CryptoProvider

import source.ItemSource

class ItemList(
    provider: CryptoProvider,
    val items: Iterable<Any?>,
) : ItemSource {
    init {
        provider.prepare()
    }
}
