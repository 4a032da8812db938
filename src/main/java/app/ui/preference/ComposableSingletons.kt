/*
 * Holds one back-arrow icon composable, created once in an object so every caller shares the same
 * lambda instance.
 */
package app.ui.preference

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    /**
     * The "Go back" description is what screen readers announce for this otherwise text-free icon.
     */
    val backButtonComposable: @Composable () -> Unit =  {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Go back",
        )
    }
}
