/*
 * Draws a small forward-arrow chevron, 12 dp and tinted with the theme's primary colour, centred
 * in a box that fills whatever space its parent gives it.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForwardIos
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R

@Composable
fun AnalyticsFlow() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The icon uses the "next" string resource as its content description, so accessibility
        // services announce it instead of skipping it as decoration.
        Icon(
            imageVector = Icons.Filled.ArrowForwardIos,
            contentDescription = stringResource(R.string.next),
            modifier = Modifier.size(12.dp),
            tint = MaterialTheme.colorScheme.primary
        )
    }
}
