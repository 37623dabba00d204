/*
 * Adapts the renewal reminder inputs for RetentionSheet. Dismiss is wrapped to clear visible
 * before calling onDismiss, and the renew and stats actions are bound to context and visible
 * through renewMembership and openStatsPage.
 */
package app.ui.membership

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.challenge.VisibleState

/** Contents of the renewal reminder bottom sheet. */
@Composable
fun ColumnScope.RenewalReminderSheetContent(
    membership: VisibleState,
    foodCount: Int,
    symptomCount: Int,
    onDismiss: () -> Unit,
    context: Context,
    visible: MutableState<Boolean>,
) {
	val wrappedDismiss = {
		visible.value = false
		onDismiss()
	}
	val renew = { renewMembership(context, visible) }
	val openStats = { openStatsPage(context, visible) }
	RetentionSheet(membership, foodCount, symptomCount, wrappedDismiss, renew, openStats)
}
