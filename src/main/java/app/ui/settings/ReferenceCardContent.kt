/*
 * Renders one Reference as a padded vertical card. A header row shows the card's index in a tinted
 * circle and its category in a pill, then come the title, the summary and an icon-led appliesTo
 * line. Below them is one bordered, full-width, tappable box per link. Tapping a box starts an
 * ACTION_VIEW intent for that link's URL through the held context, and ReferenceCardRow draws what
 * is inside the box. The card and context are fixed at construction, and the card is drawn by
 * invoking the instance.
 */
package app.ui.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Widgets
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal class ReferenceCardContent(
    private val card: Reference,
    private val context: Context
) {
    @Composable
    operator fun invoke() {
        // spacedBy(12.dp) puts a gap between every pair of children. That includes the gap before
        // the link column, even when card.links is empty and the column has no height, so an empty
        // list still leaves 12dp below the appliesTo row.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Surface(
                    modifier = Modifier.size(30.dp),
                    shape = CircleShape,
                    color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.6f)
                ) {
                    // wrapContentSize(Center) lets the number keep its own measured size and
                    // centres it inside the fixed 30dp circle, instead of pinning it to the
                    // top-start.
                    Text(
                        card.index.toString(),
                        Modifier.wrapContentSize(Alignment.Center),
                        style = MaterialTheme.typography.labelMedium,
                        color = MaterialTheme.colorScheme.primary,
                    )
                }
                // A 999dp radius is far beyond half the chip's height. The corners are scaled down
                // to fit, so both ends become full semicircles whatever the category's length.
                Surface(
                    shape = RoundedCornerShape(999.dp),
                    color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.4f)
                ) {
                    Text(
                        card.category,
                        Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.primary,
                    )
                }
            }
            Text(
                text = card.title,
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.SemiBold,
                color = MaterialTheme.colorScheme.onSurface
            )
            Text(
                text = card.summary,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The 1dp top padding sits inside the 13dp size, so the glyph is drawn at 12dp and
                // shifted down to line up with the first text line. The row's Top alignment keeps
                // a wrapped appliesTo text growing downward beside the icon rather than centring
                // the icon on it. contentDescription is null, so the icon is treated as
                // decorative.
                Icon(
                    imageVector = Icons.Filled.Widgets,
                    contentDescription = null,
                    modifier = Modifier
                        .size(13.dp)
                        .padding(top = 1.dp),
                    tint = MaterialTheme.colorScheme.primary.copy(alpha = 0.8f)
                )
                Text(
                    text = card.appliesTo,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.9f)
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // One box is drawn per link, in list order, and an empty list draws none. The
                // NEW_TASK flag on the intent lets startActivity work even when the held context
                // is not an Activity, which Android otherwise refuses.
                card.links.forEach { link ->
                    // The click action is kept across recompositions until the context or link changes
                    val onClick = remember(context, link) {
                        { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
                    }
                    // Passing onClick makes the whole full-width surface the tap target, so a tap
                    // anywhere on the row opens that link.
                    Surface(
                        onClick = onClick,
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(12.dp),
                        color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.28f),
                        border = BorderStroke(
                            width = 1.dp,
                            color = MaterialTheme.colorScheme.primary.copy(alpha = 0.18f)
                        )
                    ) {
                        // ReferenceCardRow(link) builds the row object, and the trailing ()
                        // invokes it to draw the link's content inside the clickable surface.
                        ReferenceCardRow(link)()
                    }
                }
            }
        }
    }
}
