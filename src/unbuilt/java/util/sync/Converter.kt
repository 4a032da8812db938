package util.sync

/** Generic converter from [P] to [R]. */
interface Converter<in P, out R> : (P) -> R
