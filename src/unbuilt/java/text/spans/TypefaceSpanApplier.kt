/*
 * Turns a SpanStyle's font attributes into one resolved typeface and attaches it as a span over a
 * character range of the spannable.
 */
package text.spans

import android.text.Spannable
import android.text.Spanned
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

/**
 * Applies typeface spans to the Spannable.
 */
internal class TypefaceSpanApplier(
    private val spannable: Spannable,
    private val fontResolver: FontResolver,
) : (SpanStyle, Int, Int) -> Unit {
    override fun invoke(spanStyle: SpanStyle, start: Int, end: Int) {
        val fontFamily = spanStyle.fontFamily
        val fontWeight = spanStyle.fontWeight ?: FontWeight.Normal
        // A missing style or synthesis falls back to Normal and All, and only raw values reach the
        // resolver.
        val fontStyle = spanStyle.fontStyle?.value ?: FontStyle.Normal.value
        val fontSynthesis = spanStyle.fontSynthesis?.value ?: FontSynthesis.All.value
        val typeface = fontResolver.resolve(fontFamily, fontWeight, fontStyle, fontSynthesis)
        // Exclusive bounds keep text inserted at either edge outside the span.
        spannable.setSpan(TypefaceSpan(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
