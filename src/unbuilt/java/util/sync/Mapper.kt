package util.sync

/** Generic mapper from [P] to [R]. */
interface Mapper<in P, out R> : (P) -> R
