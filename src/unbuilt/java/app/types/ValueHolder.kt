/*
 * Holds one mutable value, starting as the constructor argument; it can later be set to null.
 */
package app.types

class ValueHolder<T>(initialValue: T) {
    /**
     * Java callers see a plain public field with no getter or setter.
     */
    @JvmField
    var value: T? = initialValue
}
