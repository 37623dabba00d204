/*
 * Renders a heading for one tier in a lazy list: the tier number picks a localized title, shown in
 * the theme's medium title style, semibold, with top padding set by the theme's section gap.
 */
package app.ui.achievements

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.i18n.Localizer
import app.ui.theme.spacing

// Section title shown above each milestone tier in the achievements list.
class TierTitleItem(
    val tier: Int
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
    ) {
        // Only tiers 1 to 3 get a title; any other value yields an empty string, so the Text still
        // renders and keeps its top padding.
        val tierTitle = when (tier) {
            1 -> Localizer.localize("入门里程碑")
            2 -> Localizer.localize("进阶里程碑")
            3 -> Localizer.localize("高阶里程碑")
            else -> ""
        }
        Text(
            text = tierTitle,
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.SemiBold,
            color = MaterialTheme.colorScheme.onSurface,
            modifier = Modifier.padding(top = MaterialTheme.spacing.sectionGap)
        )
    }
}
