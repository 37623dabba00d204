/*
 * Returns a content lambda for AnimatedContent that draws a submit status as a row holding an
 * optional leading indicator and a label. Both the indicator and the label are chosen from the
 * same LoadState value that the animation passes in. The three strings are captured once when the
 * lambda is built, so a state change only changes which of them is shown.
 */
package app.ui.components

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Builds the per-state body for AnimatedContent: an optional leading indicator beside a label
 * chosen by LoadState.
 */
private fun AnimatedSubmitStatusContent(
    idleText: String,
    loadingText: String,
    doneText: String,
): @Composable AnimatedContentScope.(LoadState) -> Unit =
    {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // In the Idle state no indicator is drawn, so the row holds only the label and
            // Arrangement.spacedBy puts no gap in front of it.
            when (it) {
                LoadState.Idle -> Unit
                LoadState.Loading -> CircularProgressIndicator(
                    modifier = Modifier.size(18.dp),
                    strokeWidth = 2.dp,
                    color = MaterialTheme.colorScheme.onPrimary,
                )

                LoadState.Success -> Icon(
                    imageVector = Icons.Filled.CheckCircle,
                    contentDescription = null,
                    modifier = Modifier.size(19.dp),
                )
            }
            // The label is drawn in every state after the indicator, so it always sits to the
            // indicator's right.
            Text(
                when (it) {
                    LoadState.Idle -> idleText
                    LoadState.Loading -> loadingText
                    LoadState.Success -> doneText
                },
            )
        }
    }
