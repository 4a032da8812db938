package ui.owner

import geometry.Rect
import graphics.Canvas
import shape.Shape
import unit.Density
import unit.LayoutDirection

/**
 * A layer in which content can be drawn and which can be moved, resized and transformed.
 */
interface RenderLayer {

    /**
     * Size is passed as a single Long, like positions and offsets elsewhere in this interface.
     */
    fun resize(size: Long)

    fun drawWith(drawScope: Canvas)

    /**
     * All transform, clip and shadow properties are applied together in one call rather than
     * through separate setters.
     */
    fun updateProperties(
        scaleX: Float,
        scaleY: Float,
        alpha: Float,
        translationX: Float,
        translationY: Float,
        shadowElevation: Float,
        rotationX: Float,
        rotationY: Float,
        rotationZ: Float,
        cameraDistance: Float,
        transformOrigin: Long,
        shape: Shape,
        clip: Boolean,
        layoutDirection: LayoutDirection,
        density: Density
    )

    fun updateDisplayList()

    fun draw(bounds: Rect, inverse: Boolean)

    fun invalidate()

    fun isInLayer(pointerPosition: Long): Boolean

    fun move(position: Long)

    /**
     * Maps [point] through the layer's transformation, or through its inverse when [inverse] is true.
     */
    fun mapOffset(point: Long, inverse: Boolean): Long

    fun destroy()
}
