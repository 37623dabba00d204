/*
 * Emits one pill-shaped tag for each label and colour pair into the caller's flow row, which wraps
 * the tags onto new lines when space runs out.
 */
package app.ui.recipes

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEach

/** 阶段标签行：每个标签是以自身颜色淡化为底色的胶囊。 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun FlowRowScope.RecipePhaseTagsContent(
    tags: List<Pair<String, Color>>
) {
    // fastForEach loops by index without creating an iterator, and an empty list emits nothing.
    // The 999.dp corner radius is larger than any tag's height, so both ends of each pill are
    // fully round.
    tags.fastForEach { (label, color) ->
        Surface(
            shape = RoundedCornerShape(999.dp),
            color = color.copy(alpha = 0.12f)
        ) {
            // The text uses the tag colour at full strength while the pill fills with the same
            // colour at 0.12 alpha, so each tag stays a single hue.
            Text(
                text = label,
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                style = MaterialTheme.typography.labelSmall,
                color = color
            )
        }
    }
}
