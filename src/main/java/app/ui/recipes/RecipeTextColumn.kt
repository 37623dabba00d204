/*
 * Puts the markdown rendering of the text in a start-aligned column, with whatever
 * AiRecipeMarkdown emits spaced 2 dp apart.
 */
package app.ui.recipes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

@Composable
fun RecipeTextColumn(text: String) {
    Column(
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start
    ) {
        AiRecipeMarkdown(text)
    }
}
