/*
 * Renders the heading block at the top of the eating-out list: a large localized title above a
 * smaller introduction, stacked in one full-width column. The block is exposed as an invoke
 * operator with a LazyItemScope receiver, so it can only be called from inside a lazy list item.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.Localizer
import app.ui.theme.ThemeSpacing

/**
 * Title and introduction of the eating-out list. Call within an item {} block of a LazyColumn.
 */
object EatingOutTipsItem {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The horizontal padding and the bottom padding both use the theme's medium spacing, while
        // the top padding is fixed at 4 dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ThemeSpacing.current(MaterialTheme).medium)
                .padding(top = 4.dp, bottom = ThemeSpacing.current(MaterialTheme).medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = Localizer.localize("自在享用美食"),
                style = MaterialTheme.typography.displayMedium,
                fontWeight = FontWeight.SemiBold,
                color = MaterialTheme.colorScheme.onSurface,
            )
            // A fixed 4 dp gap separates the title from the introduction, and the newline inside
            // the introduction string splits it onto two lines.
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = Localizer.localize("在餐厅就餐时，依然可以保持肠道舒适。\n我们为您挑选了最佳建议。"),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
