/*
 * Draws a featured-article card as a composable value, fixing the article and the membership flag
 * at construction. A 120dp header in the theme's primary colour stacks a rounded background, a
 * translucent decorative circle and a row with an icon disc and title. Below it, a body row holds
 * the summary, a category chip, the reading time and an optional membership marker, with a forward
 * chevron at the end. Visible strings other than the title, summary and separators go through
 * Localizer.localize.
 */
package app.ui.knowledge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForwardIos
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.i18n.Localizer
import app.ui.theme.radius
import app.ui.theme.spacing
import com.prirozo.app.data.model.Article

/**
 * Implementing the composable function type lets an instance stand wherever a content lambda is
 * expected. The instance holds no remembered state, so each recomposition redraws from the two
 * constructor values alone.
 */
class FeaturedArticleContent(private val article: Article, private val showMembership: Boolean) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Read once here and used for the solid header background.
        val primary = MaterialTheme.colorScheme.primary

        // The outer column sets no width, so the header's fillMaxWidth follows whatever width the
        // caller allows.
        Column(
            modifier                = Modifier,
            verticalArrangement     = Arrangement.Top,
            horizontalAlignment     = Alignment.Start,
        ) {
            // ── Header ────────────────────────────────────────────────
            Box(modifier = Modifier.fillMaxWidth().height(120.dp)) {
                // Faded variant is computed but not applied; the header is painted in solid primary
                val fadedPrimary = MaterialTheme.colorScheme.primary.copy(alpha = 0.78f)
                // Header background
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    shape = RoundedCornerShape(topStart = MaterialTheme.radius.large, topEnd = MaterialTheme.radius.large),
                    color = primary,
                ) {}
                // Decorative background circle
                Surface(
                    modifier = Modifier
                        .size(100.dp)
                        .align(Alignment.TopEnd)
                        .offset(x = 20.dp, y = (-30).dp),
                    shape   = CircleShape,
                    color   = Color.White.copy(alpha = 0.08f),
                ) {}

                // Box children draw in declaration order, so this row sits above both the
                // background and the decorative circle. The circle is offset 20dp right and 30dp
                // up, and offset does not change layout, so part of it extends past the box's
                // top-end corner.
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(MaterialTheme.spacing.medium),
                    horizontalArrangement   = Arrangement.spacedBy(MaterialTheme.spacing.medium),
                    verticalAlignment       = Alignment.Bottom,
                ) {
                    // A 48dp disc at 15% white over the primary header frames the article icon.
                    Surface(
                        modifier    = Modifier.size(48.dp),
                        shape       = CircleShape,
                        color       = Color.White.copy(alpha = 0.15f),
                    ) {
                        ArticleIcon(article = article)
                    }
                    // Label and title sit 3dp apart, bottom-aligned with the icon disc by the
                    // enclosing row.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(3.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The small label uses 80% white, so it reads as secondary to the
                        // full-white title.
                        Text(
                            text    =  Localizer.localize( "精选推荐"),
                            color   = Color.White.copy(alpha = 0.8f),
                            style   = MaterialTheme.typography.labelSmall,
                        )
                        // The title is capped at two lines, and longer titles end with an
                        // ellipsis.
                        Text(
                            text        = article.title,
                            color       = Color.White,
                            style       = MaterialTheme.typography.titleMedium,
                            fontWeight  = FontWeight.SemiBold,
                            maxLines    = 2,
                            overflow    = TextOverflow.Ellipsis,
                        )
                    }
                }
            }
            // ── Body ──────────────────────────────────────────────────
            Row(
                modifier                = Modifier.fillMaxWidth().padding(MaterialTheme.spacing.medium),
                horizontalArrangement   = Arrangement.spacedBy(MaterialTheme.spacing.medium),
                verticalAlignment       = Alignment.Top,
            ) {
                // weight(1f) measures this column after the chevron, so it takes only the leftover
                // width. Long summaries therefore wrap instead of pushing the chevron off the row.
                Column(
                    modifier            = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Like the title, the summary is limited to two lines with an ellipsis.
                    Text(
                        text        = article.summary,
                        style       = MaterialTheme.typography.bodyMedium,
                        color       = MaterialTheme.colorScheme.onSurfaceVariant,
                        maxLines    = 2,
                        overflow    = TextOverflow.Ellipsis,
                    )
                    // Chip, separators, reading time and membership text are spaced 4dp apart and
                    // centred vertically.
                    Row(
                        horizontalArrangement   = Arrangement.spacedBy(   4.dp),
                        verticalAlignment       = Alignment.CenterVertically,
                    ) {
                        // Category label + reading time
                        Surface(
                            shape = RoundedCornerShape(999.dp),
                            color = MaterialTheme.colorScheme.primaryContainer,
                        )   {
                            // The 999dp corner radius exceeds half of any realistic chip height,
                            // so the chip around the category label renders as a full capsule.
                            CategoryLabel(article).invoke(currentComposer, 0)
                        }
                        // Separator between the chip and the reading time.
                        Text(
                            text    = "·",
                            style   = MaterialTheme.typography.labelSmall,
                            color   = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                        // article.readMinutes is passed as the argument for the {0} placeholder in
                        // the localized pattern.
                        Text(
                            text    =  Localizer.localize( "约 {0} 分钟", article.readMinutes),
                            style   = MaterialTheme.typography.labelSmall,
                            color   = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                        // When showMembership is false, the row ends at the reading time, with no
                        // trailing separator.
                        if (showMembership) {
                            Text(
                                text    = "·",
                                style   = MaterialTheme.typography.labelSmall,
                                color   = MaterialTheme.colorScheme.onSurfaceVariant,
                            )
                            // The label colour is a fixed ARGB literal rather than a scheme
                            // colour, so it does not change between light and dark themes.
                            Text(
                                text        =  Localizer.localize( "会员专享"),
                                style       = MaterialTheme.typography.labelSmall,
                                color       = Color(0xFF8C5708),
                                fontWeight  = FontWeight.SemiBold,
                            )
                        }
                    }
                }
                // A null contentDescription keeps accessibility services from announcing the
                // chevron. The 4dp top padding applies inside the 12dp size, leaving the glyph
                // 12dp wide and 8dp tall, positioned 4dp below the row's top edge.
                Icon(
                    imageVector         = Icons.AutoMirrored.Filled.ArrowForwardIos,
                    contentDescription  = null,
                    modifier            = Modifier.size(12.dp).padding(top = 4.dp),
                    tint                = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }

}
