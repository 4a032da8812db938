/*
 * Supplies the app-wide look around content. It reads the phase from PomodoroViewModel and
 * animates a container colour toward the colour of that phase's interval type. It builds a dark
 * Material Colors set around the animated colour, and it provides a Dimens set chosen from the
 * screen's smallest width. The dimens provider wraps MaterialTheme, so content sees both the theme
 * and the dimensions. Colors, dimensions and typography are all built in the composable body, so
 * every phase change and every frame of the colour animation rebuilds them.
 */
package app.ui.dimens

import androidx.compose.animation.animateColorAsState
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.jalverex.notanotherpomodoroapp.R
import com.jalverex.notanotherpomodoroapp.components.pages.pomodoro.PomodoroViewModel
import com.jalverex.notanotherpomodoroapp.domain.pomodoro.PomodoroType

/**
 * Wraps content in a theme tinted by the current phase and in the dimension set chosen by smallest
 * screen width.
 */
@Composable
fun PomodoroContent(
    content: @Composable (() -> Unit)
) {
    // Resolved from the nearest ViewModelStoreOwner, so other calls under that owner get the same
    // instance.
    val vm = hiltViewModel<PomodoroViewModel>()
    // Each phase change recomposes here and retargets the color animation below.
    val phase by vm.phase.collectAsState()

    // HSVToColor reads hue in degrees, then saturation and value in 0..1.
    val regularPhaseFGColor50 = Color(
        android.graphics.Color.HSVToColor(
            floatArrayOf(
                82f, 0.35f, 0.93f
            )
        )
    )
    // Colour literals are packed ARGB with alpha in the top byte, so each of these is fully
    // opaque; the regular colour above is built from HSV instead.
    val longBreakPhaseFGColor = Color(0xFFFFE5B4)
    val breakPhaseFGColor = Color(0xFFFF645F)

    // Fades from the current color to the new target instead of jumping; while it runs, this
    // function recomposes every frame.
    val containerColor by animateColorAsState(
        targetValue = when {
            // LongBreak is checked before ShortBreak, and any other type, Work included, falls
            // through to the regular colour. A change between two types with the same colour
            // leaves the target unchanged, so no animation runs.
            phase.intervalType == PomodoroType.LongBreak -> longBreakPhaseFGColor
            phase.intervalType == PomodoroType.ShortBreak -> breakPhaseFGColor
            else -> regularPhaseFGColor50
        },
    )

    // Rebuilt on every recomposition. onSurface also colors every text style in the typography
    // below, and error reuses the break color.
    val colors = Colors(
        primary = containerColor,
        primaryVariant = Color(0xFF3700B3),
        secondary = Color(0xFF03DAC6),
        secondaryVariant = containerColor,

        background = Color(0xFF2F2F2F),
        surface = Color(0xFF474747),
        error = breakPhaseFGColor,
        onPrimary = Color.Black,
        onSecondary = Color.Black,
        onBackground = Color(0xFFFAFAFA),
        onSurface = Color(0xFFFAFAFA),
        onError = Color.Black,
        isLight = false
    )

    // The second argument wraps the caller's content in MaterialTheme with the colours above. In
    // its typography body2 alone lowers the text colour to 65% alpha, and the bold font serves
    // headings and button while the regular font serves body and caption. Because dimens is
    // provided outside that theme, everything inside content, themed or not, reads the set chosen
    // here.
    CompositionLocalProvider(
        // Dimensions are chosen by the device's smallest screen width.
        dimens provides run {
            // Reading the configuration here re-selects the set when it changes;
            // smallestScreenWidthDp is the shorter side, so rotation alone does not switch sets.
            val configuration = LocalConfiguration.current
            // Used only by the dp-to-sp conversions of the time text; reading it means a change of
            // density or font scale also recomposes here and recomputes the sizes.
            val density = LocalDensity.current

            // This block runs on each recomposition, so it logs once per animation frame during a
            // color change.
            android.util.Log.i(
                "POMODORO_PROJECT",
                "smallestScreenWidthDp: ${configuration.smallestScreenWidthDp}"
            )
            // First match wins, so thresholds must stay in descending order: 650dp takes the 600
            // set, 399dp the default.
            when {
                // The >= makes each threshold inclusive: exactly 720dp takes this set, as does any
                // larger width such as 800dp. This set has the largest time text, 124dp.
                configuration.smallestScreenWidthDp >= 720 -> {
                    // Each branch logs its own name under the same tag as the width line, so the
                    // log shows which set was chosen for that width.
                    android.util.Log.i("POMODORO_PROJECT", "dimensFor720dp")

                    // Converting dp to sp keeps the time text at a fixed physical size regardless
                    // of font scale: at fontScale 1.5, 124dp becomes about 82.7sp.
                    Dimens(
                        intervalTimeFontSize = with(density) { 124f.dp.toSp() },
                        intervalTitleFontSize = 42.sp,
                        intervalStatusFontSize = 28.sp,
                        intervalDotSize = 24.dp,
                        intervalDotSpacing = 28.dp,
                        mediaKeySize = 48.dp,
                        mediaKeySpacing = 72.dp,
                        fabSize = 72.dp,
                        fabIconSize = 64.dp,
                        seekBarWidth = 16.dp,
                        seekBarThumbRadius = 26.dp
                    )
                }

                // Covers 600 through 719dp. Every size is below the 720 set's, but the media key
                // spacing falls furthest, from 72dp to 44dp, so the keys sit one key width apart
                // instead of one and a half.
                configuration.smallestScreenWidthDp >= 600 -> {
                    android.util.Log.i("POMODORO_PROJECT", "dimensFor600dp")

                    // At fontScale 1 the 94dp time text is 94sp; at fontScale 2 it is 47sp, which
                    // font scaling brings back to 94dp on screen.
                    Dimens(
                        intervalTimeFontSize = with(density) { 94f.dp.toSp() },
                        intervalTitleFontSize = 32.sp,
                        intervalStatusFontSize = 24.sp,
                        intervalDotSize = 20.dp,
                        intervalDotSpacing = 24.dp,
                        mediaKeySize = 44.dp,
                        mediaKeySpacing = 44.dp,
                        fabSize = 64.dp,
                        fabIconSize = 56.dp,
                        seekBarWidth = 14.dp,
                        seekBarThumbRadius = 24.dp
                    )
                }

                // Covers 400 through 599dp; its 17.5dp thumb radius is the only fractional size in
                // the four sets.
                configuration.smallestScreenWidthDp >= 400 -> {
                    android.util.Log.i("POMODORO_PROJECT", "dimensFor400dp")

                    // Same as the static default in DefaultDimens.kt except the larger time text.
                    Dimens(
                        intervalTimeFontSize = with(density) { 72f.dp.toSp() },
                        intervalTitleFontSize = 22.sp,
                        intervalStatusFontSize = 14.sp,
                        intervalDotSize = 12.dp,
                        intervalDotSpacing = 16.dp,
                        mediaKeySize = 38.dp,
                        mediaKeySpacing = 38.dp,
                        fabSize = 56.dp,
                        fabIconSize = 48.dp,
                        seekBarWidth = 10.dp,
                        seekBarThumbRadius = 17.5.dp
                    )
                }

                else -> {
                    // Reached for every width under 400dp, including 0, which Configuration
                    // reports when the smallest width is undefined, so an unknown screen gets the
                    // smallest set.
                    android.util.Log.i("POMODORO_PROJECT", "dimensForDefault")

                    // Below 400dp: smaller controls, but the title and status text keep the 400dp
                    // sizes.
                    Dimens(
                        intervalTimeFontSize = with(density) { 56f.dp.toSp() },
                        intervalTitleFontSize = 22.sp,
                        intervalStatusFontSize = 14.sp,
                        intervalDotSize = 12.dp,
                        intervalDotSpacing = 16.dp,
                        mediaKeySize = 32.dp,
                        mediaKeySpacing = 26.dp,
                        fabSize = 50.dp,
                        fabIconSize = 42.dp,
                        seekBarWidth = 8.dp,
                        seekBarThumbRadius = 14.dp
                    )
                }
            }
        },
        content = {
            MaterialTheme(
                colors = colors,
                typography = Typography(
                    defaultFontFamily = Font(R.font.chivo_bold).toFontFamily(),
                    h1 = TextStyle(
                        color = colors.onSurface,
                        fontSize = 96.sp,
                        fontFamily = Font(R.font.chivo_bold).toFontFamily()
                    ),
                    h2 = TextStyle(
                        color = colors.onSurface,
                        fontSize = 60.sp,
                        fontFamily = Font(R.font.chivo_bold).toFontFamily()
                    ),
                    h3 = TextStyle(
                        color = colors.onSurface,
                        fontSize = 48.sp,
                        fontFamily = Font(R.font.chivo_bold).toFontFamily()
                    ),
                    h4 = TextStyle(
                        color = colors.onSurface,
                        fontSize = 34.sp,
                        fontFamily = Font(R.font.chivo_bold).toFontFamily()
                    ),
                    h5 = TextStyle(
                        color = colors.onSurface,
                        fontSize = 24.sp,
                        fontFamily = Font(R.font.chivo_bold).toFontFamily()
                    ),
                    h6 = TextStyle(
                        color = colors.onSurface,
                        fontSize = 20.sp,
                        fontFamily = Font(R.font.chivo_bold).toFontFamily()
                    ),
                    body1 = TextStyle(
                        color = colors.onSurface,
                        fontSize = 16.sp,
                        fontFamily = Font(R.font.chivo_regular).toFontFamily()
                    ),
                    body2 = TextStyle(
                        color = colors.onSurface.copy(alpha = 0.65f),
                        fontSize = 14.sp,
                        fontFamily = Font(R.font.chivo_regular).toFontFamily()
                    ),
                    button = TextStyle(
                        color = colors.onSurface,
                        fontSize = 16.sp,
                        fontFamily = Font(R.font.chivo_bold).toFontFamily()
                    ),
                    caption = TextStyle(
                        color = colors.onSurface,
                        fontSize = 12.sp,
                        fontFamily = Font(R.font.chivo_regular).toFontFamily()
                    )
                ),
                content = content
            )
        }
    )
}
