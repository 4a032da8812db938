/*
 * Shows a preference title from its string resource id, read through the current configuration so
 * a locale change recomposes it with the new text.
 */
package app.ui.preference

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun PreferenceTitle(titleId: Int) {
    // titleId goes through stringResource the same way showSliderPreference resolves its title id
    // before passing it on.
    Text(stringResource(titleId))
}
