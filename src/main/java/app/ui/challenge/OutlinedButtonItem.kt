/*
 * Extension lambda on LazyListScope that appends a full-width outlined button. Clicking it only
 * sets the caller's showRestartConfirm state to true, and whatever reads that state decides what
 * happens next.
 */
package app.ui.challenge

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.i18n.Localizer

internal val OutlinedButtonItem: LazyListScope.(MutableState<Boolean>) -> Unit = { showRestartConfirm ->
    item {
        OutlinedButton(
            onClick = { showRestartConfirm.value = true },
            modifier = Modifier.fillMaxWidth(),
            content = { Text(Localizer.localize("重新开始")) }
        )
    }
}
