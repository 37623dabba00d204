/*
 * Lays out one section of the log form: a padded column with a localized title and a grid of four
 * urgency tiles, then a divider, then a row of localized text beside a switch. Every tile is a
 * kind-0 LogChoiceItem built on the parent's level holder, so all tiles read and highlight the
 * same selected level. The switch shows the parent's nullable checked holder and updates it
 * through a remembered StateSetter. Nothing is held locally, so the form keeps its values only as
 * long as the parent keeps these holders.
 */
package app.ui.logging

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.Localizer
import app.ui.components.AdaptiveTileGrid
import app.ui.auth.StateSetter

/**
 * Content of the bowel-log form: the “急迫感” urgency grid section,
 * a divider and the “有便血 / 黑便” toggle row.
 * Owns no state of its own; the level / checked holders are provided by the parent.
 */
class LogFormContent(
    private val level: MutableIntState,
    private val checked: MutableState<Boolean?>,
) {
    @Composable
    operator fun invoke() {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Column(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Every visible string here is passed through Localizer.localize rather than shown
                // as the literal.
                Text(text = Localizer.localize("急迫感"), style = MaterialTheme.typography.bodyLarge)

                // Urgency levels 0–3 as (label, level) pairs.
                val urgency = arrayOf(
                    Pair(Localizer.localize("无"), 0),
                    Pair(Localizer.localize("轻微"), 1),
                    Pair(Localizer.localize("明显"), 2),
                    Pair(Localizer.localize("剧烈"), 3),
                )
                // The array is spread into a list for items, and maxColumns 4 equals the number of
                // urgency levels. A fresh LogChoiceItem per tile is cheap because it holds only
                // the kind and the shared level holder.
                AdaptiveTileGrid(
                    items = listOf(*urgency),
                    maxColumns = 4,
                    tileWidth = 72f,
                    content = { pair, tileModifier -> LogChoiceItem(0, level)(pair, tileModifier) }
                )
            }

            HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))

            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the text column all width the switch does not need, so long
                // localized text wraps instead of pushing the switch off the row.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = Localizer.localize("有便血 / 黑便"),
                        style = MaterialTheme.typography.bodyLarge
                    )
                    // The second line is drawn in the theme's error colour, setting it apart from
                    // the title above it.
                    Text(
                        text = Localizer.localize("如有请尽快就医"),
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // checked is nullable: null and false both show the switch off, and only true
                // shows it on. remember keyed on the holder reuses one setter until the holder
                // object changes. The two casts require StateSetter to accept MutableState<Any?>
                // and to implement (Boolean) -> Unit.
                Switch(
                    checked = checked.value == true,
                    onCheckedChange = remember(checked) { StateSetter(checked as MutableState<Any?>, 21) } as (Boolean) -> Unit
                )
            }
        }
    }
}
