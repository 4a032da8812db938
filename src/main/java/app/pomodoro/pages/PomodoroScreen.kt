/*
 * Renders a pomodoro timer screen in Jetpack Compose. PomodoroScreen collects the interval index
 * and phase flows from a Hilt view model. It hands them, with method references for each timer
 * action, to the stateless PomodoroScreenContent, which stacks a top bar, an arc seek bar wrapping
 * a step pager, and a row of skip and play buttons. Each button derives its visibility, icon and
 * click action from the current interval's running, paused and ended flags on every recomposition.
 * The vector icons are built on first use and cached in file-private variables.
 */
package app.pomodoro.pages

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Bevel
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.icons.IconButton as PomodoroIconButton
import app.pomodoro.PomodoroIntervalController.State
import app.ui.dimens.dimens
import com.jalverex.notanotherpomodoroapp.R
import com.jalverex.notanotherpomodoroapp.components.pages.pomodoro.PomodoroViewModel

/**
 * Shows an icon button that animates in and out with the enter and exit transitions the caller
 * supplies. The icon has a null content description, so accessibility services get no label for
 * it.
 */
@Composable
fun AnimatedIconButton(
    icon: ImageVector,
    visible: Boolean,
    enter: EnterTransition,
    exit: ExitTransition,
    onClick: () -> Unit
) {
    // Once visible turns false, the exit transition plays and the button then leaves the
    // composition.
    AnimatedVisibility(
        visible = visible,
        enter = enter,
        exit = exit
    ) {
        IconButton(onClick = onClick) {
            Icon(icon, contentDescription = null)
        }
    }
}

/**
 * Wires view-model state into the stateless content. collectAsState subscribes to each flow and
 * recomposes this function on every emission. The arguments are passed by position and seven of
 * them are () -> Unit, so a reordering still compiles but routes clicks to the wrong action. Keep
 * the order in step with PomodoroScreenContent's parameters.
 */
@Composable
fun PomodoroScreen(
    model: PomodoroViewModel = hiltViewModel(),
    onNavigate: () -> Unit
) {
    val intervalIndex by model.intervalIndex.collectAsState()
    val state by model.phase.collectAsState()
    PomodoroScreenContent(
        intervalIndex,
        state,
        model::start,
        model::pause,
        model::resume,
        model::stop,
        model::skipNext,
        model::skipPrevious,
        model::setProgress,
        model::changeToStep,
        onNavigate
    )
}

/**
 * Holds no state of its own. Everything arrives as the step index, the controller State and
 * callbacks, so the same layout can be driven by any State value without a view model.
 */
@Composable
fun PomodoroScreenContent(
    step: Int,
    state: State,
    start: () -> Unit,
    pause: () -> Unit,
    resume: () -> Unit,
    stop: () -> Unit,
    skipNext: () -> Unit,
    skipPrevious: () -> Unit,
    setProgress: (Float) -> Unit,
    changeToStep: (Int) -> Unit,
    onNavigate: () -> Unit
) {
    PomodoroScreenLayout {
        PomodoroSurface(state, onNavigate)
        // The seek bar is sized to 75% of the incoming width and height constraints, and the step
        // pager is drawn as its inner content.
        PomodoroProgressIndicator(
            Modifier.fillMaxSize(.75f),
            state,
            setProgress
        ) {
            StepSlider(
                state,
                step,
                changeToStep
            )
        }
        // Buttons are spaced by mediaKeySpacing and centred on one line, ordered left to right as
        // previous, play/pause and next.
        Row(
            horizontalArrangement = Arrangement.spacedBy(dimens.current.mediaKeySpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SkipPreviousButton(
                state,
                skipPrevious,
                stop
            )
            PlayPauseButton(
                state,
                start,
                pause,
                resume,
                stop
            )
            SkipNextButton(
                state,
                skipNext
            )
        }
        // Reserves a fixed 56dp of blank space at the bottom of the column, below the button row.
        Spacer(Modifier.fillMaxWidth().height(56.dp))
    }
}

@Composable
fun PomodoroScreenLayout(content: @Composable ColumnScope.() -> Unit) {
    // Fills the whole available size and stacks children top to bottom. The ColumnScope receiver
    // lets callers use column modifiers directly.
    Column(modifier = Modifier.fillMaxSize(), content = content)
}

@Composable
fun PomodoroProgressIndicator(
    modifier: Modifier = Modifier,
    state: State,
    setProgress: (Float) -> Unit,
    content: @Composable () -> Unit
) {
    // Both dimensions are converted from dp to pixels with the current density before being passed
    // to arcSeekBar positionally after the modifier.
    val width = with(LocalDensity.current) { dimens.current.seekBarWidth.toPx() }
    val radius = with(LocalDensity.current) { dimens.current.seekBarThumbRadius.toPx() }
    val interval = state.interval
    // A running interval that is not overtime shows the complement of its progress, so progress
    // 0.25 draws the arc at 0.75. In every other case the raw progress is drawn.
    val progress =
        if (interval.isRunning() && !interval.isOvertime()) 1 - interval.progress else interval.progress
    // The fifth argument is true only while the interval is not running, and setProgress is
    // forwarded unchanged.
    arcSeekBar(
        modifier,
        width,
        radius,
        progress,
        !state.interval.isRunning(),
        MaterialTheme.colors.surface,
        MaterialTheme.colors.primary,
        { PomodoroStatusTitle(state) },
        content,
        setProgress
    )
}

/**
 * Shares its visibility rule with SkipNextButton, but its click depends on the running flag. A
 * paused interval that still reports running is stopped, while one that is not running steps back
 * with skipPrevious.
 */
@Composable
fun SkipPreviousButton(
    state: State,
    skipPrevious: () -> Unit,
    stop: () -> Unit
) {
    val intervalState = state.interval
    // The button is visible when the interval is not running or is paused, and never once it has
    // ended. SkipNextButton uses the same condition, so keep the two identical.
    val isSkipPreviousButtonVisible =
        (!intervalState.isRunning() || intervalState.isPaused()) && !intervalState.isEnded()
    // The click lambda reads the intervalState captured in this composition, so it acts on the
    // state that was current when the button was last recomposed.
    AnimatedIconButton(
        skipPreviousIcon(),
        isSkipPreviousButtonVisible,
        fadeIn(),
        fadeOut()
    ) { if (intervalState.isRunning()) stop() else skipPrevious() }
}

/**
 * Chooses both the icon and the click action from the same flag checks, and takes the icon and
 * button sizes from the fab dimensions.
 */
@Composable
fun PlayPauseButton(
    state: State,
    start: () -> Unit,
    pause: () -> Unit,
    resume: () -> Unit,
    stop: () -> Unit
) {
    val intervalState = state.interval
    // Branch order sets precedence. Paused is tested before ended and running, so a paused
    // interval always shows play whatever its other flags say.
    val icon = when {
        intervalState.isPaused() -> Icons.Rounded.PlayArrow
        intervalState.isEnded() -> checkIcon()
        intervalState.isRunning() -> stopIcon()
        else -> Icons.Rounded.PlayArrow
    }
    // This chain tests the same conditions in the same order as the icon selection above:
    // paused→resume, ended→stop, running→pause, otherwise start. Any change to one must be
    // made to the other.
    val listener =
        if (intervalState.isPaused()) resume else if (intervalState.isEnded()) stop else if (intervalState.isRunning()) pause else start
    // The content description follows isRunning alone: running gives the stop string, otherwise
    // the play string.
    PomodoroIconButton(
        imageVector = icon,
        contentDescription = if (intervalState.isRunning()) stringResource(R.string.stop) else stringResource(R.string.play),
        iconSize = dimens.current.fabIconSize,
        buttonSize = dimens.current.fabSize,
        onClick = listener
    )
}

/**
 * Visible under the same condition as SkipPreviousButton. Unlike that button, a click always calls
 * skipNext, whatever the running flag says.
 */
@Composable
fun SkipNextButton(
    state: State,
    skipNext: () -> Unit
) {
    val intervalState = state.interval
    val isSkipNextButtonVisible =
        (!intervalState.isRunning() || intervalState.isPaused()) && !intervalState.isEnded()
    AnimatedIconButton(
        skipNextIcon(),
        isSkipNextButtonVisible,
        fadeIn(),
        fadeOut(),
        skipNext
    )
}

@Composable
fun PomodoroSurface(
    state: State,
    onNavigate: () -> Unit
) {
    // Draws a flat top bar with zero elevation on the theme background colour.
    TopAppBar(backgroundColor = MaterialTheme.colors.background, elevation = 0.dp) {
        // PomodoroTopBar(state, onNavigate) returns a function, which is then called with this app
        // bar's RowScope as its receiver.
        PomodoroTopBar(state, onNavigate)(this)
    }
}

/**
 * Stacks a title over a coloured subtitle. Both are centred across the full width and cut to one
 * line each.
 */
@Composable
fun TitledText(
    title: String,
    subtitle: String,
    subtitleColor: Color
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = title,
            fontSize = dimens.current.intervalTitleFontSize,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = MaterialTheme.typography.body2
        )
        Text(
            text = subtitle,
            color = subtitleColor,
            fontSize = dimens.current.intervalStatusFontSize,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = MaterialTheme.typography.body2
        )
    }
}

@Composable
fun StepSlider(
    state: State,
    step: Int,
    changeToStep: (Int) -> Unit
) {
    // Builds one value per interval, in the same order as state.intervals, so the entry at index
    // step belongs to the current interval. The third argument is true only while the current
    // interval is not running.
    TimePagerWithProgress(
        step,
        state.intervals.map {
            // When the interval is not running, the progress is scaled by 3,600,000, e.g. 0.5
            // gives 1,800,000. When it is running and not overtime, the result is the remaining
            // part of the duration, e.g. duration 1,500,000 at progress 0.2 gives 1,500,000 −
            // 300,000 = 1,200,000. When it is overtime, the result is duration times progress,
            // e.g. 1,500,000 at 0.2 gives 300,000. Each result is truncated toward zero by toLong.
            if (!it.isRunning()) (3_600_000f * it.progress).toLong()
            else if (!it.isOvertime()) {
                it.duration - (it.duration * it.progress).toLong()
            } else (it.duration.toFloat() * it.progress).toLong()
        }.toTypedArray(),
        !state.interval.isRunning(),
        changeToStep
    )
}

/**
 * Returns a skip-back icon in a 24 by 24 viewport: a rounded vertical bar spanning x 5 to 7 and y
 * 6 to 18, beside a rounded triangle pointing left. The first call builds and stores the vector,
 * and later calls return the same instance.
 */
fun skipPreviousIcon(): ImageVector {
    if (_skipPrevious != null) {
        return _skipPrevious!!
    }
    _skipPrevious = Builder(
        name = "Rounded.SkipPrevious",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f
    ).apply {
        path(
            fill = SolidColor(Color.Black),
            fillAlpha = 1.0f,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Bevel,
            strokeLineMiter = 1.0f
        ) {
            moveTo(7.0f, 17.0f)
            verticalLineTo(7.0f)
            curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
            horizontalLineToRelative(0.0f)
            curveTo(5.45f, 6.0f, 5.0f, 6.45f, 5.0f, 7.0f)
            verticalLineToRelative(10.0f)
            curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
            horizontalLineToRelative(0.0f)
            curveTo(6.55f, 18.0f, 7.0f, 17.55f, 7.0f, 17.0f)
            close()
        }
        // Setting NonZero here matches the default fill type of Compose's path builder, so both
        // paths fill the same way.
        path(
            fill = SolidColor(Color.Black),
            pathFillType = NonZero,
            fillAlpha = 1.0f,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Bevel,
            strokeLineMiter = 1.0f
        ) {
            moveTo(16.45f, 7.04f)
            lineToRelative(-6.2f, 4.13f)
            curveToRelative(-0.59f, 0.4f, -0.59f, 1.27f, 0.0f, 1.66f)
            lineToRelative(6.2f, 4.13f)
            curveToRelative(0.66f, 0.44f, 1.55f, -0.03f, 1.55f, -0.83f)
            verticalLineTo(7.87f)
            curveTo(18.0f, 7.07f, 17.11f, 6.59f, 16.45f, 7.04f)
            close()
        }
    }.build()
    return _skipPrevious!!
}

/**
 * Cache for skipPreviousIcon. It stays null until that function's first call and is only assigned
 * there, so one instance is kept for the life of the process.
 */
private var _skipPrevious: ImageVector? = null

/**
 * Returns a rounded check mark in a 24 by 24 viewport, built on the first call and reused from
 * _Check afterwards.
 */
fun checkIcon(): ImageVector {
    if (_Check != null) {
        return _Check!!
    }
    _Check = Builder(
        name = "Rounded.Check",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f
    ).apply {
        path(
            fill = SolidColor(Color.Black),
            fillAlpha = 1.0f,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Bevel,
            strokeLineMiter = 1.0f
        ) {
            moveTo(18.0f, 6.7f)
            lineToRelative(-8.48f, 8.48f)
            lineToRelative(-3.54f, -3.54f)
            curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
            lineToRelative(0.0f, 0.0f)
            curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
            lineToRelative(4.24f, 4.24f)
            curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
            lineToRelative(9.18f, -9.18f)
            curveToRelative(0.39f, -0.39f, 0.39f, -1.03f, -0.01f, -1.42f)
            lineToRelative(0.0f, 0.0f)
            curveTo(19.02f, 6.31f, 18.39f, 6.31f, 18.0f, 6.7f)
            close()
        }
    }.build()
    return _Check!!
}

/**
 * Cache for checkIcon, assigned only inside that function on its first call.
 */
private var _Check: ImageVector? = null

/**
 * Returns a square with 2-unit rounded corners spanning 6 to 18 on both axes of a 24 by 24
 * viewport, built once and then reused from _Stop.
 */
fun stopIcon(): ImageVector {
    if (_Stop != null) {
        return _Stop!!
    }
    _Stop = Builder(
        name = "Rounded.Stop",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f
    ).apply {
        path(
            fill = SolidColor(Color.Black),
            fillAlpha = 1.0f,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Bevel,
            strokeLineMiter = 1.0f
        ) {
            moveTo(8.0f, 6.0f)
            horizontalLineToRelative(8.0f)
            curveToRelative(1.1f, 0.0f, 2.0f, 0.9f, 2.0f, 2.0f)
            verticalLineToRelative(8.0f)
            curveToRelative(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f)
            horizontalLineTo(8.0f)
            curveToRelative(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f)
            verticalLineTo(8.0f)
            curveTo(6.0f, 6.9f, 6.9f, 6.0f, 8.0f, 6.0f)
            close()
        }
    }.build()
    return _Stop!!
}

/**
 * Cache for stopIcon, assigned only inside that function on its first call.
 */
private var _Stop: ImageVector? = null


/**
 * Returns a skip-forward icon in a 24 by 24 viewport: a rounded bar spanning x 16 to 18 and y 6 to
 * 18, beside a rounded triangle pointing right that starts at x 5. It is built once and then
 * reused from _SkipNext.
 */
fun skipNextIcon(): ImageVector {
    if (_SkipNext != null) {
        return _SkipNext!!
    }
    _SkipNext = Builder(
        name = "Rounded.SkipNext",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f
    ).apply {
        path(
            fill = SolidColor(Color.Black),
            fillAlpha = 1.0f,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Bevel,
            strokeLineMiter = 1.0f
        ) {
            moveTo(16.0f, 7.0f)
            verticalLineToRelative(10.0f)
            curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
            horizontalLineToRelative(0.0f)
            curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
            verticalLineTo(7.0f)
            curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
            horizontalLineToRelative(0.0f)
            curveTo(16.45f, 6.0f, 16.0f, 6.45f, 16.0f, 7.0f)
            close()
        }
        // The explicit NonZero fill type matches the builder default, so the bar and the triangle
        // fill the same way.
        path(
            fill = SolidColor(Color.Black),
            pathFillType = NonZero,
            fillAlpha = 1.0f,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Bevel,
            strokeLineMiter = 1.0f
        ) {
            moveTo(6.55f, 16.96f)
            lineToRelative(6.2f, -4.13f)
            curveToRelative(0.59f, -0.4f, 0.59f, -1.27f, 0.0f, -1.66f)
            lineToRelative(-6.2f, -4.13f)
            curveTo(5.89f, 6.59f, 5.0f, 7.07f, 5.0f, 7.87f)
            verticalLineToRelative(8.26f)
            curveTo(5.0f, 16.93f, 5.89f, 17.41f, 6.55f, 16.96f)
            close()
        }
    }.build()
    return _SkipNext!!
}

/**
 * Cache for skipNextIcon, assigned only inside that function on its first call.
 */
private var _SkipNext: ImageVector? = null
