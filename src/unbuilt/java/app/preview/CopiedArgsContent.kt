package app.preview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.reflect.z_2

/**
 * Invokes the composable named by [title] and [subtitle] through [z_2.t2], forwarding
 * a copy of [args].
 */
@Composable
fun CopiedArgsContent(title: String, subtitle: String, args: Array<Any>) {
    // The spread passes a new copy of args, so t2 cannot change the caller's array.
    z_2.t2(title, subtitle, currentComposer, *args)
}
