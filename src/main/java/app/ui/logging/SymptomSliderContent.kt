/*
 * Draws a 44 by 28 dp rounded pill in the given color, and its elevation and border follow the
 * selected state.
 */
package app.ui.logging

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SliderState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Opt-in is required because SliderState is part of Material 3's experimental API.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun SymptomSliderContent(sliderState: SliderState, color: Color, selected: State<Boolean>) {
    // When selected, elevation drops from 2 dp to 1 dp and a 1 dp outline at 55% alpha appears.
    // Otherwise the pill has no border.
    Surface(
        modifier = Modifier.size(44.dp, 28.dp),
        shape = RoundedCornerShape(12.dp),
        color = color,
        shadowElevation = if (selected.value) 1.dp else 2.dp,
        border = if (selected.value) BorderStroke(1.dp, MaterialTheme.colorScheme.outline.copy(alpha = 0.55f)) else null,
        content = DormeToComposables.sliderThumbContent,
    )
}
