/*
 * Builds one lazy-list header item: a full-width column, 8dp below the top, that centers an icon
 * tile, a title, a version line and a description, with 8dp between each child.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

/**
 * The lambda is kept in one val of an object, so every caller shares a single instance.
 */
internal object AboutScreenHeaderLambda {
    /**
     * LazyItemScope is the receiver so this can be handed straight to a lazy list item, though the
     * body uses none of that scope's members.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A fixed 84dp tile with 20dp corners holds the icon drawn by
            // AboutScreenImageLambda.
            Surface(
                modifier = Modifier.size(84.dp),
                shape = RoundedCornerShape(20.dp),
                color = MaterialTheme.colorScheme.surfaceContainerLowest,
                content = AboutScreenImageLambda.instance,
            )
            // The title and the description are passed through Localizer.localize, while the
            // version line is not.
            Text(
                text = Localizer.localize("示例应用"),
                style = MaterialTheme.typography.headlineSmall,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
            )
            // This label is a fixed literal, so it changes only when this line is edited.
            Text(
                text = "v1.0.45 (51)",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            // Centered text alignment matters once the description wraps, because the column
            // centers the Text box but not the lines inside it.
            Text(
                text = Localizer.localize("低 FODMAP 肠道健康管理工具"),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
            )
        }
    }
}
