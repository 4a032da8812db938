package util.sync

/** Generic supplier of an object of type [T]. */
interface Supplier<out T> : () -> T
