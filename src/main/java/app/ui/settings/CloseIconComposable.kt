/*
 * Draws a black 16dp close glyph centred in all the space its parent allows, with an accessibility
 * label taken from a string resource.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R

/**
 * As an object with an invoke operator, it is called as CloseIconComposable() and keeps no state
 * between calls.
 */
internal object CloseIconComposable {
    @Composable
    operator fun invoke() {
        // fillMaxSize makes the box take the parent's full constraints, so the 16dp icon lands in
        // the middle of that area rather than at its top-start corner.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The tint is a fixed black, not a theme colour, so it stays the same under any colour
            // scheme.
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = stringResource(R.string.titan_nexus_close),
                modifier = Modifier.size(16.dp),
                tint = Color.Black
            )
        }
    }
}
