package app.ui.preference

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/**
 * Composable that draws a touchable Material 3 preference item.
 *
 * @param titleRes The resource id of the text to be displayed in big font.
 * @param onClick The callback to be invoked when this item is clicked.
 * @param summaryRes The resource id of the text to be displayed in small font, below the title.
 */
@Composable
fun PreferenceButtonRes(
    @StringRes titleRes: Int,
    @StringRes summaryRes: Int? = null,
    onClick: () -> Unit,
) {
    // A null summaryRes becomes an empty string, so the summary Text is still drawn and the
    // content description is empty.
    PreferenceButton(
        title =  stringResource(id = titleRes),
        summary = summaryRes?.let { stringResource(it) } ?: "",
        onClick = onClick,
    )
}

/**
 * Composable that draws a touchable Material 3 preference item.
 *
 * @param title The text to be displayed in big font.
 * @param onClick The callback to be invoked when this item is clicked.
 * @param summary The text to be displayed in small font, below the title.
 */
@Composable
fun PreferenceButton(
    title: String,
    summary: String = "",
    onClick: () -> Unit,
) {
    // The click modifier comes first in the chain, before the padding PreferenceColumn adds, so
    // taps on the padding also trigger onClick.
    val interactionModifier = Modifier
        .clickable(onClick = onClick)
    val accessibilityModifier = Modifier
        .semantics(mergeDescendants = false) {
            // The summary, not the title, becomes the description. With mergeDescendants = false,
            // both Texts stay separate accessibility nodes.
            contentDescription = summary
        }
    PreferenceColumn(
        modifier = interactionModifier
            .then(accessibilityModifier),
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.titleSmall,
            )
            // This line is drawn even when summary is empty.
            Text(
                text = summary,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}
