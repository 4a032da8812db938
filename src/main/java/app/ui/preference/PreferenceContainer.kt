package app.ui.preference

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Container responsible for drawing a title (using the specified [titleRes] resource id)
 * above its content.
 *
 * ℹ️ The title is always displayed in small font.
 *
 * @param titleRes the resource id of the title to be displayed.
 * @param content the content to display after the [Text] displaying the title.
 *
 */
@Composable
fun TitledSectionRes(
    @StringRes titleRes: Int,
    content: @Composable ColumnScope.() -> Unit,
) {
    TitledSection(
        title = stringResource(titleRes),
        content = content,
    )
}

/**
 * Container responsible for drawing a title above its content.
 *
 * ℹ️ The title is always displayed in small font.
 *
 * @param title the title to be displayed; nothing is drawn for it when null.
 * @param content the content to display after the [Text] displaying the [title].
 *
 */
@Composable
fun TitledSection(
    title: String? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // A null title emits no Text at all. The title and Column are emitted straight into the
    // caller's layout, so the caller's parent decides how they stack.
    title?.let {
        // The 16dp horizontal padding matches PreferenceColumn, so the title lines up with item
        // text.
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.titleSmall,
        )
    }
    // Content gets ColumnScope, so its items stack from the top and align to the start.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = content,
    )
}
