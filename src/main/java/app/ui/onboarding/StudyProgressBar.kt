/*
 * Draws a labelled progress bar. A title sits over a count, with a percent figure at the right,
 * above an 8 dp rounded track that is filled to percent of its width. The prominent flag switches
 * to larger and bolder type, a primary-coloured percent and a full-strength fill. On narrow widths
 * it may also move the title onto two lines. When prefix is non-null, the title, count and percent
 * texts get test tags built from it, such as prefix_label.
 */
package app.ui.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The fill fraction is percent / 100f and is not clamped here, so 40 fills 0.4 of the track width
 * and also shows "40%".
 */
@Composable
internal fun StudyProgressBar(
    percent: Int,
    title: String,
    prefix: String?,
    count: String,
    prominent: Boolean,
) {
    // BoxWithConstraints exposes maxWidth, so the title layout can depend on the width actually
    // available.
    BoxWithConstraints {
        // On narrow widths, a prominent title containing CJK text breaks at its first space.
        val spaceIndex = title.indexOf(' ')
        // Stays equal to the unchanged title unless the check below finds a CJK character.
        var compactTitle = title
        // All three conditions must hold. The title is prominent, narrower than 250 dp, and has a
        // space after its first character. Requiring spaceIndex > 0 rules out both the not-found
        // value -1 and a leading space.
        if (prominent && maxWidth < 250.dp && spaceIndex > 0) {
            for (ch in title) {
                // The range runs from U+4E00 up to but not including U+A000, the CJK Unified
                // Ideographs block. One matching character anywhere in the title is enough.
                if ('\u4e00' <= ch && ch < '\ua000') {
                    // Only the first space becomes a newline, so a title with spaces at 2 and 5
                    // breaks at 2 and keeps the space at 5. The break statement then ends the
                    // scan.
                    compactTitle = title.replaceRange(spaceIndex, spaceIndex + 1, "\n")
                    break
                }
            }
        }

        // Stacks the header row and the track 4 dp apart. The title column takes weight 1f so the
        // percent text keeps its own width at the end. The track's inner box clips to a pill shape
        // and fills percent / 100 of the width.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
            content = {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                    content = {
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                            content = {
                                Text(
                                    text = compactTitle,
                                    modifier = if (prefix != null) Modifier.testTag(("${prefix}_label")) else Modifier,
                                    fontWeight = if (prominent) FontWeight.Bold else FontWeight.SemiBold,
                                    style = if (prominent) MaterialTheme.typography.titleLarge else LocalTextStyle.current,
                                )
                                Text(
                                    text = count,
                                    modifier = if (prefix != null) Modifier.testTag(("${prefix}_count")) else Modifier,
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            },
                        )
                        Text(
                            text = "$percent%",
                            modifier = if (prefix != null) Modifier.testTag(("${prefix}_percent")) else Modifier,
                            color = if (prominent) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
                            fontWeight = FontWeight.Bold,
                            style = if (prominent) MaterialTheme.typography.headlineLarge else MaterialTheme.typography.headlineSmall,
                        )
                    },
                )
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(8.dp)
                        .clip(CircleShape)
                        .background(MaterialTheme.colorScheme.primary.copy(alpha = (0.13f))),
                    contentAlignment = Alignment.TopStart,
                    content = {
                        val fillColor = if (prominent) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.primary.copy(alpha = (0.48f))
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(percent / 100f)
                                .fillMaxHeight()
                                .clip(CircleShape)
                                .background(fillColor),
                        )
                    }
                )
            },
        )
    }
}
