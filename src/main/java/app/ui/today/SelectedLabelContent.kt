/*
 * Renders a tile's label centered with small vertical padding, at full opacity when selected and
 * at 55% opacity otherwise.
 */
package app.ui.today

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun SelectedLabelContent(isSelected: Boolean, label: String) {
    Box(
        modifier = Modifier
            .padding(horizontal = 0.dp, vertical = 3.dp)
            ,
        contentAlignment = Alignment.Center
    ) {
        // A drawWithContent block that never calls drawContent draws nothing, so an unselected
        // label still takes up layout space but none of its text is painted.
        val baseModifier = if (isSelected) Modifier else Modifier.drawWithContent {}
        Text(
            text = label,
            fontSize = 18.sp,
            modifier = baseModifier.alpha(if (isSelected) 1f else 0.55f)
        )
    }
}
