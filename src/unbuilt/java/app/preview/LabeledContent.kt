package app.preview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.reflect.z_2

/**
 * Invokes the composable named by [title] and [subtitle] through [z_2.t2], passing
 * the current composer and no further arguments.
 */
@Composable
fun LabeledContent(title: String, subtitle: String) {
    // No preview argument follows the composer, unlike IndexedLabelContent and CopiedArgsContent.
    z_2.t2(title, subtitle, currentComposer)
}
