@file:JvmName("AppKt")
@file:JvmMultifileClass

package com.prirozo.app

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import app.ui.achievements.ScreenContentLambda
import app.ui.settings.UpdateInfoText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.challenge.MustUpdate
import app.challenge.PaidSubscription
import app.challenge.ProgressState

@Composable
fun VersionUpdateDialogs(
    state: ProgressState,
    onDismiss: () -> Unit,
    onUpdate: () -> Unit,
) {
    // This dialog appears only while reminderAllowed is set, that is after a background check.
    // Both the dismiss button and dismissing outside the dialog call onDismiss.
    if (state is PaidSubscription) {
        if (state.reminderAllowed) {
            AlertDialog(
                onDismissRequest = onDismiss,
                // The first commit's buttons: ScreenContentLambda variants 5 (update now) and 6 (later).
                confirmButton = ScreenContentLambda(5, onUpdate) as @Composable () -> Unit,
                dismissButton = ScreenContentLambda(6, onDismiss) as @Composable () -> Unit,
                // The first commit's update texts (UpdateInfoText: 0 the title, 1 the release notes).
                title = UpdateInfoText(state, 0) as Any as @Composable () -> Unit,
                text = UpdateInfoText(state, 1) as Any as @Composable () -> Unit,
            )
        }
    }
    if (state is MustUpdate) {
        // A required update cannot be dismissed
        AlertDialog(
            onDismissRequest = {},
            confirmButton = ScreenContentLambda(7, onUpdate) as @Composable () -> Unit,
            title = { ComposableSingletons.quaternaryLambda.invoke(currentComposer, 0) },
            text = { Text(state.info.getReleaseNote()) },
        )
    }
}
