@file:JvmName("ChallengeComposables")

package com.prirozo.app.ui.challenge

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.ui.challenge.ChallengeGroup
import app.ui.challenge.ComposableSingletons
import app.ui.challenge.FoodSwapDialogBody
import app.ui.challenge.contentLambda

/**
 * The day-1 food swap dialog (RoutedComposableLambda kind 3 restarts it): the first commit's
 * FoodSwapDialogBody lists [group]'s alternatives with [selectedFood] highlighted; picking one
 * closes the dialog and hands its food to [onSelect].
 */
@Composable
fun FoodSwapDialog(group: ChallengeGroup, selectedFood: String, onDismiss: () -> Unit, onSelect: (String) -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        text = {
            FoodSwapDialogBody(group, selectedFood) {
                onDismiss()
                onSelect(it.food)
            }
        },
        confirmButton = { TextButton(onClick = onDismiss, content = contentLambda(ComposableSingletons.lambda33)) },
    )
}
