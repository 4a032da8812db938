package util.sync

/** Generic producer of an object of type [T]. */
interface Producer<out T> : () -> T
