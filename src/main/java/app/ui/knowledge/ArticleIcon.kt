/*
 * Draws a 20 dp decorative icon for an article, looking its vector up in SymbolIcons.symbols by
 * the article's symbol key and falling back to the standard article icon. Available articles are
 * tinted with the primary colour; unavailable ones use onSurfaceVariant at half opacity.
 */
package app.ui.knowledge

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Article as ArticleVector
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.icons.SymbolIcons
import com.prirozo.app.data.model.Article

@Composable
fun ArticleIcon(
    article: Article,
) {
    // The map is read as String to ImageVector; a null symbol or a key not in the map yields the
    // fallback.
    @Suppress("UNCHECKED_CAST")
    val icon = (SymbolIcons.symbols as Map<String, ImageVector>)[article.symbol] ?: Icons.Filled.ArticleVector
    val color = if (article.isAvailable) {
        MaterialTheme.colorScheme.primary
    } else {
        MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = .5f)
    }
    Box(contentAlignment = Alignment.Center) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = color,
        )
    }
}
