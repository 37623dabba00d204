/*
 * Draws one radio row per supported language selection, labelled from labels, and switches the
 * language when a row is tapped. The caller owns selectionState. A tap updates it at once, so the
 * radio moves before setLanguage finishes. The tap then launches the change in a coroutine tied to
 * this composable, which is cancelled if the row leaves composition.
 */
package app.i18n

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@Composable
internal fun LanguageSettingsRow(
    selectionState: MutableState<String>,
    labels: Map<String, String>,
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val selected = selectionState.value
    // selectableGroup with Role.RadioButton rows lets accessibility services treat the options as
    // one radio group.
    Column(Modifier.selectableGroup(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        for (option in LanguageManager.supportedSelections) {
            Row(
                Modifier.fillMaxWidth()
                    .selectable(
                        selected = selected == option,
                        role = Role.RadioButton,
                        onClick = {
                            selectionState.value = option
                            scope.launch(block = SetLanguageLambda(context, option))
                        },
                    )
                    .padding(vertical = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // onClick is null so the whole row, not the small button, receives the tap.
                RadioButton(selected = selected == option, onClick = null)
                Spacer(Modifier.width(12.dp))
                // getValue throws if labels lacks a key for any supported selection, including
                // system.
                Text(labels.getValue(option), style = MaterialTheme.typography.bodyLarge)
            }
        }
    }
}
