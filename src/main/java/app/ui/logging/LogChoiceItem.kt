/*
 * Draws one selectable tile for a choice grid. The untyped pair is cast by position, so a pair in
 * the other order, or a non-number level, throws during composition. Both branches read
 * selection.intValue while composing, so every tile built on the same holder recomposes when the
 * chosen level changes. Each tile swaps its container to primaryContainer when its level matches.
 * SymptomLabel supplies the chip's text, coloured to match that container.
 */
package app.ui.logging

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Option tile for the log screens' choice grids.
 * - kind 0: a (label, level) pair rendered as a small-shaped tile, content = [BowelLogOption].
 * - any other kind: a (level, label) pair rendered as a 44dp pill chip, content = [SymptomLabel].
 *
 * Clicking a tile stores its level in [selection].
 */
class LogChoiceItem(
    private val kind: Int,
    private val selection: MutableIntState,
) {
    /**
     * As an operator invoke, an instance is called like a function, as LogChoiceItem(0,
     * level)(pair, tileModifier) in the form content.
     */
    @Composable
    operator fun invoke(pair: Pair<*, *>, modifier: Modifier) {
        // Only kind 0 takes the tile branch; every other value, including negatives, falls to the
        // chip branch.
        when (kind) {
            0 -> {
                val label = pair.first as String
                // Going through Number accepts any boxed numeric level, e.g. a Long 3L becomes 3.
                val value = (pair.second as Number).toInt()
                // Keying remember on selection and value keeps one handler object across
                // recompositions until either changes. The cast requires IntSetterAction to
                // implement () -> Unit, or it throws here.
                val onClick = remember(selection, value) { IntSetterAction(value, selection, 0) } as () -> Unit
                // With selection holding 2, only the tile whose value is 2 gets primaryContainer;
                // the rest stay on surface.
                val containerColor = if (selection.intValue == value) {
                    MaterialTheme.colorScheme.primaryContainer
                } else {
                    MaterialTheme.colorScheme.surface
                }
                Surface(
                    onClick = onClick,
                    modifier = modifier.heightIn(min = 38.dp),
                    shape = MaterialTheme.shapes.small,
                    color = containerColor,
                    content = { BowelLogOption(label, value, selection)() },
                )
            }
            else -> {
                val value = (pair.first as Number).toInt()
                val label = pair.second as String
                // Computed once and used for both the container colour and SymptomLabel, so the
                // chip background and text colour cannot disagree.
                val selected = selection.intValue == value
                val onClick = remember(selection, value) { IntSetterAction(value, selection, 2) } as () -> Unit
                // A 999dp corner radius is larger than half of the chip's height, so Compose
                // clamps it and the shape renders as a full pill.
                Surface(
                    onClick = onClick,
                    modifier = modifier.heightIn(min = 44.dp),
                    shape = RoundedCornerShape(999.dp),
                    color = if (selected) {
                        MaterialTheme.colorScheme.primaryContainer
                    } else {
                        MaterialTheme.colorScheme.surfaceContainerLow
                    },
                    content = { SymptomLabel(selected, label)() },
                )
            }
        }
    }
}

/** The label of a pill choice; the selected one in the container's content colour. */
class SymptomLabel(private val selected: Boolean, private val label: String) {
    @Composable
    operator fun invoke() {
        // fillMaxSize lets the label centre within the whole chip, at least 44dp tall, and the
        // 12dp side padding keeps text off the rounded ends.
        Box(modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp), contentAlignment = Alignment.Center) {
            // Text colours pair with the chip's container: onPrimaryContainer over
            // primaryContainer when selected, onSurfaceVariant over surfaceContainerLow otherwise.
            Text(
                label,
                color = if (selected) MaterialTheme.colorScheme.onPrimaryContainer else MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelLarge
            )
        }
    }
}
