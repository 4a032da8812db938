/*
 * Supplies default text and dp sizes for interval display, media keys, FAB and seek bar, read by
 * composables through dimens.current.
 */
package app.ui.dimens

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Static local: providing a different value recomposes the whole subtree under the provider, not
 * only the readers.
 */
val dimens = staticCompositionLocalOf {
    Dimens(
        intervalTimeFontSize = 64.sp,
        intervalTitleFontSize = 22.sp,
        intervalStatusFontSize = 14.sp,
        intervalDotSize = 12.dp,
        intervalDotSpacing = 16.dp,
        mediaKeySize = 38.dp,
        mediaKeySpacing = 38.dp,
        fabSize = 56.dp,
        fabIconSize = 48.dp,
        seekBarWidth = 10.dp,
        seekBarThumbRadius = 17.5.dp,
    )
}
