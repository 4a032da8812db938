/*
 * A serializable line-and-column pair, printed as Position(...), whose UNKNOWN constant holds -1
 * for both.
 */
package source.pos

import java.io.Serializable

data class SourcePosition(
    val line: Int,
    val column: Int,
) : Serializable {
    override fun toString(): String = "Position(line=$line, column=$column)"

    companion object {
        @JvmField
        val UNKNOWN = SourcePosition(-1, -1)
    }
}
