package text.spans

import android.text.TextPaint
import android.text.style.LocaleSpan
import androidx.compose.ui.text.intl.LocaleList

/**
 * Creates locale spans and applies locale lists to a TextPaint.
 */
internal object LocaleSpanFactory {

    /**
     * Create a [LocaleSpan] holding every locale of the list.
     */
    fun createLocaleSpan(localeList: LocaleList): Any {
        // Mapping keeps the list order, so the first locale stays the preferred one for the span.
        val locales = localeList.map { it.toJavaLocale() }.toTypedArray()
        return LocaleSpan(android.os.LocaleList(*locales))
    }

    /**
     * Set the paint's text locales from the locale list.
     */
    fun applyTextLocales(textPaint: TextPaint, localeList: LocaleList) {
        // Same conversion as the span, so paint and span agree on locale order.
        val locales = localeList.map { it.toJavaLocale() }.toTypedArray()
        textPaint.setTextLocales(android.os.LocaleList(*locales))
    }
}
