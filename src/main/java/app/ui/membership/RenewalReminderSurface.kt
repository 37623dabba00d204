/*
 * Wraps RenewalReminderRow in a full-width rounded Surface to show it as a banner, passing every
 * parameter through unchanged. The surface supplies the shape and the tinted background, while the
 * row supplies the content and handles all actions.
 */
package app.ui.membership

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.challenge.VisibleState
import app.ui.theme.radii

/** Banner surface around the renewal reminder body. */
@Composable
fun AnimatedVisibilityScope.RenewalReminderSurface(
    membership: VisibleState,
    foodCount: Int,
    symptomCount: Int,
    onDismiss: () -> Unit,
	onRenew: () -> Unit,
    visible: MutableState<Boolean>,
) {
	val shape = RoundedCornerShape(MaterialTheme.radii.small)
	// Primary container at 55% alpha lets what lies beneath show through, and tonal elevation 0
	// keeps Material from layering an elevation tint on top.
	val containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.55f)
	Surface(
        modifier = Modifier.fillMaxWidth(),
		shape = shape,
		color = containerColor,
        tonalElevation = 0.dp,
    ) {
        RenewalReminderRow(membership, foodCount, symptomCount, onDismiss, onRenew, visible)
    }
}
