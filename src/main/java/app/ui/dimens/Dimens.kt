/*
 * Immutable bundle of text sizes and dp sizes for interval display, media keys, FAB and seek bar;
 * copy() can override single values.
 */
package app.ui.dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

data class Dimens(
    val intervalTimeFontSize: TextUnit,
    val intervalTitleFontSize: TextUnit,
    val intervalStatusFontSize: TextUnit,
    val intervalDotSize: Dp,
    val intervalDotSpacing: Dp,
    val mediaKeySize: Dp,
    val mediaKeySpacing: Dp,
    val fabSize: Dp,
    val fabIconSize: Dp,
    val seekBarWidth: Dp,
    val seekBarThumbRadius: Dp,
)
