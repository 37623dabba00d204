/*
 * Draws the signed-in account's settings block entirely from caller-held values, keeping no state
 * of its own, so the name field shows an edit only once the caller passes the new text back as
 * option. Saving is the only action gated by enabled and the field's contents; password change and
 * sign-out stay clickable throughout.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

/**
 * The signed-in account's section: [title] over [text], the account's id ([data]), the name field
 * ([option], changed through [onOptionChange]) with its save ([onSave], while [enabled]), then
 * change password and sign out. The restart lambda is FormContentSlot's variant 2.
 */
@Composable
fun AccountSection(
    title: String,
    text: String,
    data: AccountInfo,
    enabled: Boolean,
    option: String,
    onSave: () -> Unit,
    onOptionChange: (String) -> Unit,
    onChangePassword: () -> Unit,
    onSignOut: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        Text(text, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        // The id label is fixed text and is not localized, unlike the button labels below.
        Text("ID: " + data.account.userId, style = MaterialTheme.typography.bodySmall)
        // Shares enabled with the save button, so turning it off locks the field too.
        OutlinedTextField(value = option, onValueChange = onOptionChange, enabled = enabled, singleLine = true, modifier = Modifier.fillMaxWidth())
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // A whitespace-only name keeps save off: for option "  ", isNotBlank is false even
            // when enabled is true.
            Button(onClick = onSave, enabled = enabled && option.isNotBlank()) { Text(Localizer.localize("保存")) }
            TextButton(onClick = onChangePassword) { Text(Localizer.localize("修改密码")) }
            TextButton(onClick = onSignOut) { Text(Localizer.localize("退出登录")) }
        }
    }
}
