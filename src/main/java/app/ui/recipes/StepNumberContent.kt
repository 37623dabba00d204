/*
 * Shows a step number as small semibold text in the onPrimary colour, centred in a Box. The Box
 * has no modifier, so its size follows the text and any background must come from the caller.
 */
package app.ui.recipes

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight

@Composable
fun StepNumberContent(stepNumber: Int) {
    Box(contentAlignment = Alignment.Center) {
        Text(
            text = stepNumber.toString(),
            style = MaterialTheme.typography.labelSmall,
            fontWeight = FontWeight.SemiBold,
            color = MaterialTheme.colorScheme.onPrimary,
        )
    }
}
