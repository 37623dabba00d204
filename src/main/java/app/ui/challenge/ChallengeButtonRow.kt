/*
 * Shows two left-aligned text buttons for a dialog whose visibility is held in the caller's
 * dialogState. Both buttons close the dialog by setting that flag to false.
 */
package app.ui.challenge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import app.i18n.Localizer
import com.prirozo.app.ui.challenge.ChallengeViewModel

/** 一行两个文字按钮。 */
@Composable
internal fun ChallengeButtonRow(
    stateHolder: ChallengeGroup,
    challengeViewModel: ChallengeViewModel,
    dialogState: MutableState<Boolean>,
) {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // Asks the view model to schedule the serving alarm for stateHolder first, then closes the
        // dialog.
        TextButton(onClick = {
            challengeViewModel.scheduleServingAlarm(stateHolder)
            dialogState.value = false
        }) { Text(Localizer.localize("记录提醒")) }
        // This button only closes the dialog and schedules nothing.
        TextButton(onClick = { dialogState.value = false }) { Text(Localizer.localize("换个名字")) }
    }
}
