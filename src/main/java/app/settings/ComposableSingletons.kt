/*
 * Holds four composable lambdas as vals in a single object, so each lambda is created once and
 * reused by whatever screen takes it. The releases lambda builds a full-width LazyColumn whose
 * items come from SettingsLazyColumnContent. The other three lambdas are small pieces for a
 * screen's chrome: a version-history title, a back-arrow icon with a spoken description, and a
 * feedback label.
 */
package app.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.jalverex.notanotherpomodoroapp.R

internal object ComposableSingletons {
    /**
     * The padding is fixed at 16.dp on each side and 72.dp at the bottom, and entries are 18.dp
     * apart and centred horizontally.
     */
    val releasesLambda: @Composable (PaddingValues) -> Unit = {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 72.dp),
            verticalArrangement = Arrangement.spacedBy(18.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = SettingsLazyColumnContent
        )
    }
    val versionHistoryLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.version_history))
    }
    val goBackIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = stringResource(R.string.go_back)
        )
    }
    /**
     * Copying body1 keeps the theme's size and other settings and changes only the colour, to
     * onPrimary, and the font, to chivo_bold.
     */
    val feedbackTextLambda: @Composable () -> Unit = {
        Text(
            stringResource(R.string.feedback),
            style = MaterialTheme.typography.body1.copy(
                color = MaterialTheme.colors.onPrimary,
                fontFamily = FontFamily(Font(R.font.chivo_bold))
            )
        )
    }
}
