/*
 * Wraps one value, shown as Empty[value] by toString.
 */
package concurrency.channel

internal class Empty(val value: Any?) {
    override fun toString(): String = "Empty[$value]"
}
