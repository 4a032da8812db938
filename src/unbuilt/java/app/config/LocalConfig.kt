package app.config

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import ga.e_2
import k1.p_2
import y2.w_2

/**
 * CompositionLocal for [w_2]; holds null unless a value is provided.
 *
 * Use [currentConfig] to read it with the fallback applied.
 */
val configLocal: ProvidableCompositionLocal<w_2?> =
    compositionLocalOf { null }

/**
 * Reads the current [configLocal], falling back to the value [e_2.w] derives from
 * the current [p_2.e_4].
 */
@Composable
fun currentConfig(): w_2? =
    configLocal.current ?: e_2.w(p_2.e_4.current)
