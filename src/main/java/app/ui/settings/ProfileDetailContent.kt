/*
 * Renders three profile rows split by 16dp start-inset dividers: nickname, user ID and the passed
 * device ID suffix, reading current values from profileState on each recomposition.
 */
package app.ui.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

@Composable
fun ProfileDetailContent(deviceIdSuffix: String, profileState: State<ProfileUiState>, nicknameState: MutableState<String>, editState: MutableState<Boolean>) {
    // Only this row gets a trailing action; ButtonContent with 1 receives both mutable states so
    // it can change the nickname and edit flag. A blank name shows the localized not-set text.
    ProfileRow(
        Localizer.localize("昵称"),
        if (profileState.value.displayName.isBlank()) Localizer.localize("未设置") else profileState.value.displayName,
        ButtonContent(1, nicknameState, editState, profileState)
    )
    HorizontalDivider(modifier = Modifier.padding(start = 16.dp))
    ProfileRow(
        Localizer.localize("用户 ID"),
        if (profileState.value.userId.isBlank()) "—" else profileState.value.userId
    )
    HorizontalDivider(modifier = Modifier.padding(start = 16.dp))
    ProfileRow(Localizer.localize("设备 ID 后 8 位"), deviceIdSuffix)
}
