/*
 * Renders an advice card: AdviceCard wraps an elevated, full-width card around AdviceCardContent,
 * which stacks a title, a muted body and, when a note is given, a citation link that runs the
 * action callback.
 */
package app.ui.assessment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal class AdviceCardContent(
    private val onAction: () -> Unit,
    private val title: String,
    private val body: String,
    private val note: String?
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                title,
                style = MaterialTheme.typography.titleSmall,
                fontWeight = FontWeight.SemiBold
            )
            Text(
                body,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            // With a null note no link is drawn, so onAction can't be reached from this card; when
            // a note is present, its text becomes the link label.
            note?.let { CitationLink(label = it, onClick = onAction) }
        }
    }
}

@Composable
fun AdviceCard(title: String, body: String, note: String? = null, onAction: () -> Unit = {}) {
    ElevatedCard(modifier = Modifier.fillMaxWidth(), shape = MaterialTheme.shapes.large) {
        // A new content holder is built on each composition and invoked at once by the trailing
        // parentheses.
        AdviceCardContent(onAction, title, body, note)()
    }
}
