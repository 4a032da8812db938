/*
 * Sizes and places exactly one child between the two ends of a 270 degree ring. Its width is the
 * chord between those ends at 80% of the radius, and its top sits at their height. Only the first
 * measurable is used, and an empty list throws.
 */
package app.pomodoro.pages

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.math.cos
import kotlin.math.sin

internal object RingLayoutPolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val (measurable) = measurables
        val sweepAngle = Math.toRadians(-45.0).toFloat()
        val startAngle = Math.toRadians(-315.0).toFloat()
        val halfAngledRadius = cos(sweepAngle) * (constraints.maxWidth / 2f)
        val topStart = sin(sweepAngle) * (constraints.maxWidth / 2f) * .80f + constraints.maxWidth / 2f
        // With maxWidth 400, topStart is about 87, the width is about 226 px and the child's top
        // lands at y of about 341.
        val horizontalArcPadding = (sin(startAngle) * (constraints.maxWidth / 2f) * .80f + constraints.maxWidth / 2f - topStart).toInt()
        val placeable = measurable.measure(constraints.copy(minWidth = horizontalArcPadding, maxWidth = horizontalArcPadding))
        return layout(constraints.maxWidth, placeable.height) {
            placeable.place(
                topStart.toInt(),
                (constraints.maxWidth / 2f + halfAngledRadius).toInt())
        }
    }
}
