/*
 * Marks whether a reported position belongs to a package or a classifier.
 */
package source.pos

enum class PositionKind {
    PACKAGE,
    CLASSIFIER,
}
