/*
 * Draws a localized link-style label: semibold primary-coloured text followed by a small forward
 * arrow in the same colour, both emitted straight into the caller's row.
 */
package app.ui.food

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForwardIos
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import app.i18n.Localizer

object DetailLinkLabel {
    @Composable
    operator fun invoke(scope: RowScope): Unit {
        Text(
            text = Localizer.localize("查看完整详情"),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.labelMedium,
            fontWeight = FontWeight.SemiBold
        )
        // Decorative only, so it has no content description; because padding comes after size, the
        // 2 dp start gap is taken from inside the 12 dp box, leaving about 10 dp of width for the
        // glyph.
        Icon(
            imageVector = Icons.Filled.ArrowForwardIos,
            contentDescription = null,
            modifier = Modifier
                .size(12.dp)
                .padding(start = 2.dp),
            tint = MaterialTheme.colorScheme.primary
        )
    }
}
