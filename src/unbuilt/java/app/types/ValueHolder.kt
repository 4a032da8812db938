package app.types

// The constructor argument is not stored; value starts out as null.
class ValueHolder<T>(initialValue: T) {
    @JvmField
    var value: T? = null
}
