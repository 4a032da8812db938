/*
 * Draws a 270 degree arc slider and turns touches on it into a 0..1 fraction for onValueChange.
 * Touch handling and drawing share one angle convention: fraction 0 sits lower-left and 1 sits
 * lower-right. The slider holds no value of its own; it animates toward whatever progress the
 * caller passes.
 */
package app.pomodoro.pages

import android.view.MotionEvent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Returns a lambda rather than being composable itself, so it must run inside a BoxWithConstraints
 * whose maxWidth and maxHeight size the touch geometry.
 */
@OptIn(ExperimentalComposeUiApi::class)
internal fun CircularSliderBox(
  progress: Float,
  enabled: Boolean,
  strokeWidth: Float,
  touchSlop: Float,
  onValueChange: (Float) -> Unit,
  trackColor: Color,
  progressColor: Color,
): @Composable BoxWithConstraintsScope.() -> Unit = {
  val currentProgress = animateFloatAsState(
    targetValue = progress)
  with(LocalDensity.current) {
    val absoluteWidth = maxWidth.roundToPx()
    val absoluteHeight = maxHeight.roundToPx()
    val pointerInputHandler: (MotionEvent) -> Boolean = handler@{ event ->
      if (!enabled) return@handler false
      val centerX = absoluteWidth / 2f
      val centerY = absoluteHeight / 2f
      if (event.action == MotionEvent.ACTION_DOWN) {
        // Ignore presses that start too far away from the track.
        val radius = sqrt(
          (event.y.toDouble() - centerY).pow(2.0) + (event.x.toDouble() - centerX).pow(2.0)
        ).toFloat()
        val boxSize = min(absoluteWidth, absoluteHeight)
        // Accepted distance from the centre: with a 400 px box and a 20 px stroke it is 210, so
        // with touchSlop 24 a press at radius 190 passes.
        val handleDistance = (boxSize + strokeWidth) / 2f
        if (abs(handleDistance - radius) > touchSlop) return@handler false
      }
      val action = event.action
      if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
        // atan2(dx, dy) measures from straight down, turning toward +x: below is 0, right is 90,
        // above is 180 and left is -90.
        val targetDegrees = Math.toDegrees(
          atan2((event.x - centerX).toDouble(), (event.y - centerY).toDouble())
        ).toFloat()
        val adjustedTargetDegrees = when {
          targetDegrees < 0 -> targetDegrees + 360F
          else -> targetDegrees
        }
        // Map the touch angle onto the 270 degree arc.
        val offsetDegrees = 315F - adjustedTargetDegrees
        // The gap below the centre clamps to the nearer end: a touch just right of straight down
        // snaps to 270, and one just left snaps to 0.
        val finalDegrees = when {
          offsetDegrees < 0F -> 0F
          offsetDegrees > 270F -> 270F
          else -> offsetDegrees
        }
        onValueChange(finalDegrees / 270F)
        true
      } else {
        false
      }
    }
    Canvas(
      modifier = Modifier
        .fillMaxSize()
        .pointerInteropFilter(onTouchEvent = pointerInputHandler)
        .semantics {
          onClick { enabled }
        },
      onDraw = {
        drawArcProgress(
          color = trackColor,
          sweepAngle = 270F,
          strokeWidth = strokeWidth)
        drawArcProgress(
          color = progressColor,
          sweepAngle = currentProgress.value * 270F,
          strokeWidth = strokeWidth)
        if (enabled) {
          // The handle uses the same mapping: fraction 0 gives -45 degrees, placing it below-left
          // of centre, and fraction 1 gives -315, placing it below-right.
          val rawOffsetRad = Math.toRadians(-45.0 - currentProgress.value * 270F).toFloat()
          val halfSize = this.size.minDimension / 2f
          val offsetValue = cos(rawOffsetRad) * halfSize
          val centerX = sin(rawOffsetRad) * halfSize + halfSize
          val centerY = halfSize + offsetValue
          val circleRadius = touchSlop
          val centerPosition = Offset(
            x = centerX,
            y = centerY)
          drawCircle(
            color = progressColor,
            radius = circleRadius,
            center = centerPosition)
        }
      })
  }
}
