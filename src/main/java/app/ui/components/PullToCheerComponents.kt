/*
 * Compose pieces for pulling a lazy list to show a cheer message. The first is a CheerFeedback
 * holder remembered per list state. The second is an overlay that grows with the pull and fades
 * its message in. The third is a modifier that shifts content by the same distance. The overlay
 * and the offset modifier both read state.pullOffset, so they move together as that value changes.
 */
@file:JvmName("PullToCheerComponents")

package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

@Composable
fun rememberPullToCheerState(listState: LazyListState): CheerFeedback {
    val context = LocalContext.current
    // Keyed on listState, so a new list state creates a new CheerFeedback. The context is the one
    // current when the holder is created.
    return remember(listState) { CheerFeedback(listState, context) }
}

@Composable
fun PullToCheerOverlay(state: CheerFeedback, modifier: Modifier) {
    val offset = state.pullOffset
    // A pull of 0.5 px or less draws nothing.
    if (offset.floatValue <= 0.5f) return
    val density =
        LocalDensity.current
    // The overlay height equals the pull distance, converted from pixels to dp.
    val height = with(density) { offset.floatValue.toDp() }
    // Fully transparent below 40 px of pull, fully opaque from 115 px, linear in between
    val alphaValue =
        if (offset.floatValue < 40f) 0f
        else if (offset.floatValue >= 115f) 1f
        else (offset.floatValue - 40f) / 75f
    // A full-width box as tall as the pull centers the message; at 77.5 px, for example, alpha is
    // (77.5 − 40) / 75 = 0.5.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(height),
        contentAlignment = Alignment.Center
    ) {
        Surface(
            shape = MaterialTheme.shapes.extraLarge,
            color = MaterialTheme.colorScheme.primaryContainer
                .copy(alpha = 0.92f),
            tonalElevation = 2.dp,
            modifier = Modifier.alpha(alphaValue)
        ) {
            // tipText is read as state, so a new tip recomposes this label.
            androidx.compose.material3.Text(text = state.tipText.value, style = MaterialTheme
                .typography.titleMedium, color = MaterialTheme.colorScheme
                .onPrimaryContainer, modifier = Modifier.padding(horizontal = 20.dp,
                vertical = 12.dp))
        }
    }
}

// Shifts the content down by the current pull distance
fun Modifier.offsetWithState(state: CheerFeedback): Modifier =
    offset { IntOffset(0, state.pullOffset.floatValue.roundToInt()) }
