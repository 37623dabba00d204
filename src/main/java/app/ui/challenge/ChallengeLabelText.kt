/*
 * Renders a small label centered in a box in the onPrimaryContainer color, so it reads on a
 * primary-container background. The explicit 11sp size overrides the size from labelSmall.
 */
package app.ui.challenge

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.sp

@Composable
fun ChallengeLabelText(text: String) {
    Box(contentAlignment = Alignment.Center) {
        Text(
            text = text,
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            fontSize = 11.sp,
        )
    }
}
