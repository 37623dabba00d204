/*
 * Draws one entry as a card with its title over a caption and a small trailing spinner, with the
 * caller's modifier applied before fillMaxWidth.
 */
package app.ui.logging

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.data.entry.Entry

/**
 * A card that opens [entry]: its title over [text], with a spinner while [loading]. It takes taps
 * only while [enabled] and not loading (the restart lambda is ComposeSlot's variant 1).
 */
@Composable
fun EntryCard(entry: Entry, enabled: Boolean, loading: Boolean, onClick: () -> Unit, modifier: Modifier, text: String) {
    // For example, enabled true with loading true yields false, so repeat taps during a load are
    // ignored.
    Card(onClick = onClick, enabled = enabled && !loading, modifier = modifier.fillMaxWidth()) {
        Row(Modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The text column takes all the width the spinner leaves, so a long title cannot push
            // the spinner off the row.
            Column(Modifier.weight(1f)) {
                Text(entry.title, style = MaterialTheme.typography.titleMedium)
                Text(text, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            // The spinner is 20 dp with a 2 dp stroke to sit beside the text; when not loading
            // nothing is reserved, so the text column widens.
            if (loading) {
                CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
            }
        }
    }
}
