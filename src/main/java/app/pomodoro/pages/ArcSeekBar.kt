/*
 * Lays out a circular seek bar in a square box. The layers are an arc track that CircularSliderBox
 * builds from progress and reports changes through, a label measured by SingleChildPolicy, and
 * bottom content measured by RingLayoutPolicy. drawArcProgress draws one arc segment from the
 * fixed start angle, with the sweep left to the caller.
 */
package app.pomodoro.pages

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.Layout

@Composable
fun arcSeekBar(
    modifier: Modifier = Modifier,
    strokeWidth: Float,
    touchSlop: Float,
    progress: Float,
    enabled: Boolean,
    trackColor: Color,
    progressColor: Color,
    bottom: @Composable () -> Unit,
    center: @Composable () -> Unit,
    changed: (Float) -> Unit,
) {
    // Box stacks children in this order, so the center label draws over the track and the bottom
    // content over both.
    ArcSeekBarLayout(modifier) {
        arcTrack(strokeWidth, touchSlop, progress, enabled, trackColor, progressColor, changed)
        arcLabel(content = center)
        contentBox(content = bottom)
    }
}

@Composable
private fun ArcSeekBarLayout(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // The width fills what is available and the height equals it, so the arc area is always
    // square.
    Box(
        modifier = modifier.fillMaxWidth().aspectRatio(1f),
        content = content,
    )
}

@Composable
internal fun contentBox(content: @Composable () -> Unit) {
    // Placed by RingLayoutPolicy rather than stacked as a plain Box child.
    Layout(
        content = content,
        measurePolicy = RingLayoutPolicy,
    )
}

@Composable
internal fun arcTrack(
    strokeWidth: Float, touchSlop: Float, progress: Float, enabled: Boolean, trackColor: Color, progressColor: Color,
    onValueChange: (Float) -> Unit,
) {
    // CircularSliderBox returns a function that is invoked with this BoxWithConstraintsScope, so
    // the slider sees the available constraints.
    BoxWithConstraints {
        CircularSliderBox(
            progress,
            enabled,
            strokeWidth,
            touchSlop,
            onValueChange,
            trackColor,
            progressColor
        )(this)
    }
}

@Composable
internal fun arcLabel(content: @Composable () -> Unit) {
    Layout(
        content = content,
        measurePolicy = SingleChildPolicy,
    )
}


/**
 * The arc starts at 135 degrees. Round caps reach half a stroke width past each end of the open
 * arc.
 */
internal fun DrawScope.drawArcProgress(color: Color, sweepAngle: Float, strokeWidth: Float) {
    // drawArc takes degrees clockwise from the positive x axis, so 135 is the lower left. With a
    // 270 sweep the arc ends at 405, that is 45, the lower right. useCenter false keeps it an open
    // stroke, and the arc fills the DrawScope's whole size.
    drawArc(
        color,
        startAngle = 135f,
        sweepAngle,
        false,
        style = Stroke(strokeWidth, cap = StrokeCap.Round),
    )
}
