/*
 * Copies a loaded bowel entry from the UI state into the form's state holders once that entry
 * becomes available.
 */
package app.ui.logging

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

@Composable
fun EntityPrefillEffect(
    prefilled: MutableState<Boolean>,
    uiState: State<LogUiState>,
    date: MutableLongState,
    bristolType: MutableIntState,
    urgency: MutableIntState,
    bloodPresent: MutableState<Boolean?>,
    notes: MutableState<String>
) {
    // The effect reruns whenever prefillBowel changes, but the prefilled flag lets only the first
    // non-null entry through, so later updates never overwrite the user's edits. A null entry
    // leaves the flag false, so a later load still fills the form.
    LaunchedEffect(uiState.value.prefillBowel) {
        // Copy the loaded entry into the form only once
        if (!prefilled.value) {
            if (uiState.value.prefillBowel != null) {
                val log = uiState.value.prefillBowel!!
                date.longValue = log.date
                bristolType.intValue = log.bristolType
                urgency.intValue = log.urgency
                bloodPresent.value = log.bloodPresent
                // Null notes become an empty string for the text field.
                notes.value = log.notes ?: ""
                prefilled.value = true
            }
        }
    }
}
