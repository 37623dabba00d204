/*
 * Lays out a recipe's hero block as a start-aligned vertical column. The column holds the cover
 * emoji, the title, the subtitle, and a row with the FODMAP risk badge.
 */
package app.ui.recipes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.prirozo.app.data.model.Recipe
import app.ui.components.FodmapRiskBadge
import app.ui.theme.ThemeSpacing

/** 封面区：emoji、标题、副标题与 FODMAP 风险标记 */
@Composable
fun HeroBlockContent(recipe: Recipe) {
    // Outer padding uses the theme's large spacing step, and the gaps between children use the
    // small step. Both are read from ThemeSpacing for the current MaterialTheme.
    Column(
        modifier = Modifier.padding(ThemeSpacing.current(MaterialTheme).large),
        verticalArrangement = Arrangement.spacedBy(ThemeSpacing.current(MaterialTheme).small),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = recipe.coverEmoji,
            style = MaterialTheme.typography.displayLarge,
        )
        // The title and subtitle are tinted onPrimaryContainer, while the emoji keeps the default
        // text color.
        Text(
            text = recipe.title,
            style = MaterialTheme.typography.headlineSmall,
            color = MaterialTheme.colorScheme.onPrimaryContainer,
        )
        Text(
            text = recipe.subtitle,
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onPrimaryContainer,
        )
        // The Row holds only the badge, so its small horizontal spacing has effect only once a
        // second child is present.
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(ThemeSpacing.current(MaterialTheme).small),
        ) {
            FodmapRiskBadge(recipe.fodmapRisk)
        }
    }
}
