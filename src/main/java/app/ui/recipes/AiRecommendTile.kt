/*
 * Draws one tappable tile that shows a prompt string and passes that same string to two callbacks
 * when it is tapped. The caller supplies the outer modifier and the color scheme, so the tile's
 * size and position come from outside. The tile itself sets only a minimum height, its shape and
 * its fill.
 */
package app.ui.recipes

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun AiRecommendTile(
    prompt: String,
    tileModifier: Modifier,
    colorScheme: ColorScheme,
    onSelect: (String) -> Unit,
    onRetry: (String) -> Unit,
) {
    // Each tap calls onSelect and then onRetry, both with the unchanged prompt. Because the calls
    // run in that fixed order, onSelect has always returned before onRetry starts.
    Surface(
        onClick = {
            onSelect(prompt)
            onRetry(prompt)
        },
        modifier = tileModifier.heightIn(min = 56.dp),
        shape = RoundedCornerShape(16.dp),
        color = colorScheme.surfaceContainerLow,
    ) {
        Box(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 8.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = prompt,
                style = MaterialTheme.typography.bodySmall.copy(fontSize = 12.sp),
                color = colorScheme.onSurface,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
            )
        }
    }
}
