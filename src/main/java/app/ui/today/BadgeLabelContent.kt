/*
 * Draws a short badge label in tiny extra-bold text, colored with the theme's onError color for
 * use over an error-colored background.
 */
package app.ui.today

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.padding

@Composable
internal fun BadgeLabelContent(text: String) {
    run {
        // The 9sp size and 3dp by 1dp padding override labelSmall, so the badge stays compact
        // whatever label size the theme defines.
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 3.dp, vertical = 1.dp),
            style = MaterialTheme.typography.labelSmall.copy(
                fontSize = 9.sp,
                fontWeight = FontWeight.Black
            ),
            color = MaterialTheme.colorScheme.onError
        )
    }
}
