/*
 * Declares what an owner supplies to the LayoutNode objects it holds. This covers density, layout
 * direction and platform services such as text toolbar, haptics, autofill, clipboard,
 * accessibility, focus, text input, fonts, view configuration and window information. It also
 * covers entry points for remeasure, relayout and positioned-callback requests on single nodes,
 * for adding and removing nodes, and for measuring and laying out. Drawing layers are obtained
 * through createLayer.
 */
package ui.owner

import autofill.Autofill
import autofill.AutofillTree
import focus.FocusManager
import graphics.Canvas
import haptic.HapticFeedback
import input.TextInputService
import platform.AccessibilityManager
import platform.ClipboardManager
import platform.TextToolbar
import platform.ViewConfiguration
import platform.WindowInfo
import text.Font
import unit.Density
import unit.LayoutDirection

internal interface Owner {

    val density: Density

    val layoutDirection: LayoutDirection

    /**
     * The text toolbar.
     */
    val textToolbar: TextToolbar

    val hapticFeedBack: HapticFeedback

    val autofill: Autofill

    val autofillTree: AutofillTree

    val clipboardManager: ClipboardManager

    val accessibilityManager: AccessibilityManager

    val snapshotObserver: SnapshotObserver

    /**
     * The focus manager associated with this Owner.
     */
    val focusManager: FocusManager

    val textInputService: TextInputService
    val fontLoader: Font.Loader

    val measureIteration: Long

    /**
     * This is the only mutable property; all other properties are read-only.
     */
    var showLayoutBounds: Boolean

    val viewConfiguration: ViewConfiguration

    val windowInfo: WindowInfo

    fun measureAndLayout()

    fun requestRemeasure(layoutNode: LayoutNode)

    fun requestRelayout(layoutNode: LayoutNode)

    fun requestOnPositionedCallback(layoutNode: LayoutNode)

    /**
     * Returns a RenderLayer built from the two given callbacks.
     */
    fun createLayer(
        drawLayerModifier: (Canvas) -> Unit,
        invalidateParentLayer: () -> Unit
    ): RenderLayer

    /**
     * Points are passed as a packed Long, the same way RenderLayer passes offsets.
     */
    fun calculateOffset(pointInLocal: Long): Long

    fun sendPendingEvents()

    /**
     * The Boolean result reports whether focus was taken.
     */
    fun requestFocus(): Boolean
    fun addLayoutNode(layoutNode: LayoutNode)
    fun removeLayoutNode(layoutNode: LayoutNode)
}
