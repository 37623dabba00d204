package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.prirozo.app.ui.components.CoachmarkViewModel

/**
 * One-time tip card: shown until the user closes or confirms it, then remembered as seen under
 * [id]. [onAction], when given, runs on confirm.
 */
@Composable
fun CoachmarkTip(
    id: CoachmarkId,
    emoji: String,
    title: String,
    body: String,
    onAction: (() -> Unit)? = null,
    viewModel: CoachmarkViewModel = hiltViewModel(),
) {
    // Starts as seen, so a tip already dismissed does not flash before the store answers.
    val seen by remember(id) { viewModel.isSeenFlow(id) }.collectAsState(initial = true)
    if (seen) return
    CoachmarkCard(emoji, title, body, {
        viewModel.markSeen(id)
        onAction?.invoke()
    }, Modifier)
}

/** The tip's card: emoji, title and body, with a confirm button and a close icon that both dismiss it. */
@Composable
fun CoachmarkCard(emoji: String, title: String, body: String, onDismiss: () -> Unit, modifier: Modifier) {
    Surface(
        shape = RoundedCornerShape(16.dp),
        color = MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.6f),
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        Row(
            modifier = Modifier.padding(start = 14.dp, top = 10.dp, bottom = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Text(emoji, style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(top = 2.dp))
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(title, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold)
                Text(body, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                TextButton(onClick = onDismiss, modifier = Modifier.align(Alignment.End)) { CoachmarkLambdas.secondaryLambda.invoke(this, currentComposer, 0) }
            }
            IconButton(onClick = onDismiss) { CoachmarkLambdas.closeIconLambda.invoke(currentComposer, 0) }
        }
    }
}
