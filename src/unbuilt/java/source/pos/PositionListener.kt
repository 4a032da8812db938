/*
 * Receives where a named package or classifier sits in a file and module, and isActive tells
 * whether it listens.
 */
package source.pos

interface PositionListener {
    fun report(
        filePath: String,
        position: SourcePosition,
        simpleName: String,
        kind: PositionKind,
        moduleName: String,
    )

    fun isActive(): Boolean

    /**
     * Discards every report and always answers inactive.
     */
    object NoOpListener : PositionListener {
        override fun report(
            filePath: String,
            position: SourcePosition,
            simpleName: String,
            kind: PositionKind,
            moduleName: String,
        ) {
        }

        override fun isActive(): Boolean = false
    }
}
