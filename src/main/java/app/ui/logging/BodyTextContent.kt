/*
 * Shows the given text as padded body text in bodyLarge style with medium font weight.
 */
package app.ui.logging

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun BodyTextContent(text: String?) {
    // A null text throws NullPointerException at the !! check, so callers must always pass a
    // value.
    Text(
        text = text!!,
        style = MaterialTheme.typography.bodyLarge,
        fontWeight = FontWeight.Medium,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 11.dp)
    )
}
