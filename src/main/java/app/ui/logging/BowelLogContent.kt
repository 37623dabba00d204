/*
 * Builds the bowel log top bar's two-line title as a plain (Composer, Int) function that forwards
 * to a composable lambda it holds.
 */
package app.ui.logging

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.i18n.Localizer

/** The bowel log top bar's title (TopBarContent variant 0): edit or new-entry wording over the formatted time. */
class BowelLogContent(private val isEdit: Boolean, private val dateText: String) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        Column {
            // isEdit only swaps the heading's wording; dateText is shown as given.
            Text(if (isEdit) Localizer.localize("编辑排便记录") else Localizer.localize("排便记录"))
            Text(dateText, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }

    /**
     * The property is cast to ComposableLambda so its invoke can take the caller's composer and
     * changed flags directly.
     */
    override fun invoke(composer: Composer, changed: Int) = (content as Any as ComposableLambda).invoke(composer, changed) as Unit
}
