/*
 * Measures the first child with the incoming constraints and places it at the origin, yet reports
 * a 0 by 0 size, so parents reserve no space for it.
 */
package app.pomodoro.pages

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

internal object SingleChildPolicy : MeasurePolicy {
  override fun MeasureScope.measure(
    measurables: List<Measurable>,
    constraints: Constraints,
  ): MeasureResult {

    val (measurable) = measurables
    val placeable = measurable.measure(constraints)
    return layout(0, 0) {
      placeable.place(0, 0)
    }
  }
}
