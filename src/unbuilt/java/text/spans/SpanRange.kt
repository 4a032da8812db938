package text.spans

/**
 * Holds a span object and its character range in the string.
 */
internal data class SpanRange(
    val span: Any,
    val start: Int,
    val end: Int,
)
