/*
 * Random source whose backing Random is fetched from its ImplStorage on each access.
 */
package util.random

import java.util.Random

internal class ThreadLocalRandomImpl : RandomSourceBase() {

    private val implStorage = ImplStorage()

    override val random: Random
        get() = implStorage.get()

}
