/*
 * Renders the account-deletion screen as one scrolling column. It shows a warning heading and the
 * consequences, then a password field and a typed confirmation field, then an error line, then the
 * delete and cancel buttons and a contact action. The caller owns the text in its MutableState
 * holders; the fields write to them on each keystroke, and the delete button reads them and passes
 * the password to viewModel.deleteAccount. Progress and failures come back only through the
 * isLoading and uiState parameters, so this composable keeps no state of its own. While isLoading
 * is true, both fields and both main buttons are disabled.
 */
package app.ui.settings

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.prirozo.app.ui.settings.DeleteAccountViewModel
import ui.DeleteAccountState
import app.i18n.localize

@Composable
internal fun DeleteAccountContent(
    padding: PaddingValues,
    isLoading: Boolean,
    viewModel: DeleteAccountViewModel,
    cancelAction: () -> Unit,
    context: Context,
    passwordState: MutableState<String>,
    skipPasswordState: State<Boolean>,
    confirmationState: MutableState<String>,
    uiState: State<DeleteAccountState>,
) {
    // The scaffold padding is applied before verticalScroll, so it stays fixed around the scroll
    // area. The 24 dp padding comes after it, so it is part of the scrolled content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .verticalScroll(rememberScrollState())
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.size(8.dp))
        Icon(
            imageVector = Icons.Default.Warning,
            contentDescription = null,
            modifier = Modifier.size(56.dp),
            tint = MaterialTheme.colorScheme.error,
        )
        Text(
            text = localize("注销后将永久删除所有数据"),
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
        )

        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(14.dp),
            color = MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.25f),
        ) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                ConsequenceItem(localize("账号、饮食与症状记录、挑战进度将被永久删除"))
                ConsequenceItem(localize("会员权益随账号一并失效，且无法恢复"))
            }
        }

        OutlinedTextField(
            value = passwordState.value,
            onValueChange = { passwordState.value = it },
            label = { Text(localize("密码")) },
            modifier = Modifier
                .fillMaxWidth()
                .testTag("delete_account_password"),
            enabled = !isLoading,
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            supportingText = {
                if (skipPasswordState.value) {
                    // This hint shows only while skipPasswordState is true. That is also the only
                    // case in which the submit button requires a non-blank password.
                    Text(localize("邮箱账号需输入当前密码"))
                }
            },
            shape = RoundedCornerShape(12.dp),
        )

        Text(
            text = localize("请输入「{0}」以确认", confirmDeleteLabel()),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )

        // isError flags a mismatch only after something is typed, so an empty field is never shown
        // as an error. The text must equal confirmDeleteLabel() exactly: no trimming or case
        // folding is applied, here or in the button check.
        OutlinedTextField(
            value = confirmationState.value,
            onValueChange = { confirmationState.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .testTag("delete_account_confirmation"),
            enabled = !isLoading,
            singleLine = true,
            shape = RoundedCornerShape(12.dp),
            placeholder = { Text(confirmDeleteLabel()) },
            isError = confirmationState.value.isNotEmpty() && confirmationState.value != confirmDeleteLabel(),
        )

        // The value is copied into a local so the smart cast to Error holds, because uiState.value
        // is a property read and cannot be smart-cast directly. Every other state shows no message
        // here.
        val currentState = uiState.value
        if (currentState is DeleteAccountState.Error) {
            Text(
                text = currentState.message,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.error,
                textAlign = TextAlign.Center,
                modifier = Modifier.testTag("delete_account_error"),
            )
        }

        // Three checks must all pass: the confirmation matches exactly, isLoading is false, and
        // the password is non-blank whenever skipPasswordState is true. For example, with a
        // matching confirmation, no load and a password of two spaces, the button is disabled if
        // skipPasswordState is true. It is enabled if skipPasswordState is false, and
        // deleteAccount then receives the blank password unchanged.
        Button(
            onClick = { viewModel.deleteAccount(passwordState.value) },
            enabled = confirmationState.value == confirmDeleteLabel() &&
                !isLoading && (!skipPasswordState.value || passwordState.value.isNotBlank()),
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp)
                .testTag("delete_account_submit"),
            shape = RoundedCornerShape(26.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.error,
                disabledContainerColor = MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.4f),
            ),
        ) {
            // A DeleteAccountButtonContent is built from isLoading on each recomposition, and its
            // invoke() supplies what the button shows.
            with(DeleteAccountButtonContent(loading = isLoading)) { invoke() }
        }

        // Cancel is disabled while loading, so cancelAction cannot fire from this button during a
        // deletion request.
        OutlinedButton(
            onClick = cancelAction,
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
            enabled = !isLoading,
            shape = RoundedCornerShape(26.dp),
        ) {
            Text(localize("我再想想，先不注销"))
        }

        HorizontalDivider()

        Text(
            text = localize("如需帮助或有特殊情况，请发邮件至 legal@company.example"),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
        )

        // Unlike the other controls, this action stays enabled while loading. It is the only place
        // where context is used.
        TextButton(onClick = { sendEmail(context, "legal@company.example") }) {
            Text(localize("发邮件联系"))
        }

        // This spacer is added on top of the 20 dp arrangement gap, which leaves extra room below
        // the last item when scrolled to the end.
        Spacer(modifier = Modifier.height(24.dp))
    }
}
