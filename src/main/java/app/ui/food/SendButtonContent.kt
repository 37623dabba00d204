/*
 * Draws the centered send icon for the food AI input. The icon is dimmed to the surface-variant
 * color while the typed text is blank or a request is loading, and it uses the on-primary color
 * otherwise.
 */
package app.ui.food

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

class SendButtonContent(val text: TextFieldValue, val state: AIFoodUiState) {
    @Composable
    operator fun invoke() {
        Box(contentAlignment = Alignment.Center) {
            // Text made only of spaces counts as blank, so it keeps the icon dimmed. Any nonblank
            // text also stays dimmed while state.isLoading is true.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.Send,
                contentDescription = Localizer.localize("发送"),
                modifier = Modifier.size(20.dp),
                tint = if (text.text.isBlank() || state.isLoading) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.onPrimary
            )
        }
    }
}
