/*
 * Builds the registration screen in Compose: an email field, a code field with a send button, a
 * password field, an optional invite code, a register action, a consent row and a consent dialog.
 * RegisterScreen collects the AuthViewModel state and reacts to it through keyed LaunchedEffects.
 * A success runs the success callbacks, errors become a toast that clears itself after two
 * seconds, and a changed email clears the code and resets the model's code state. Consent gates
 * actions: an action waiting for agreement sits in pendingAction until the dialog confirms it
 * (agreed is set, then the action runs) or dismisses it (the action is dropped). runOrDefer
 * follows the same pattern, and RegisterInviteCodeArea renders the collapsible invite field with
 * its validity hint.
 */
@file:JvmName("RegisterScreenKt")

package app.ui.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.prirozo.app.ui.auth.AuthViewModel
import java.util.Locale
import kotlinx.coroutines.delay
import app.i18n.Localizer

/**
 * Form state lives in local MutableState holders, and several holders are passed whole to helpers,
 * so code run later on a click reads and writes the values current at that moment.
 */
@Composable
fun RegisterScreen(
    onRegisterSuccess: () -> Unit,
    onBack: () -> Unit,
    onSendCode: () -> Unit,
    inviteCode: String?,
    email: String?,
    isAgreed: Boolean,
    onSuccess: () -> Unit,
    onFallback: () -> Unit,
    model: AuthViewModel = hiltViewModel()
) {
    // The holder is kept as well as the delegated value so that deferred actions can read the
    // latest state rather than a value captured at composition.
    val uiStateHolder = model.state.collectAsState()
    val uiState by uiStateHolder
    val colors = rememberAuthColors()
    var busy by remember { mutableStateOf(false) }
    var registered by remember { mutableStateOf(false) }
    val agreed = remember { mutableStateOf(false) }
    val showAgreementDialog = remember { mutableStateOf(false) }
    val pendingAction = remember { mutableStateOf<(() -> Unit)?>(null) }
    // Keyed on email, so a new email argument replaces the field's text; otherwise user edits
    // persist across recompositions.
    val emailInputState = remember(email) { mutableStateOf(email ?: "") }
    var emailInput by emailInputState
    var lastEmail by remember(email) { mutableStateOf(email?.trim()?.lowercase(Locale.ROOT) ?: "") }
    val codeState = remember { mutableStateOf("") }
    var code by codeState
    val passwordState = remember { mutableStateOf("") }
    var password by passwordState
    var passwordVisible by remember { mutableStateOf(false) }
    // Unlike the email, inviteCode is read only on first composition; later changes to the
    // argument are ignored.
    val inviteCodeState = remember { mutableStateOf(inviteCode ?: "") }
    var inviteCodeInput by inviteCodeState
    // Set by the register action when it is tapped while the form cannot be sent.
    val attempted = remember { mutableStateOf(false) }
    var codeSent by remember { mutableStateOf(false) }
    val toastState = remember { mutableStateOf<String?>(null) }
    var toast by toastState

    // Only a true success acts; onSendCode runs before onRegisterSuccess.
    LaunchedEffect(uiState.success) {
        if (uiState.success == true) {
            registered = true
            onSendCode()
            onRegisterSuccess()
        }
    }
    // The message is copied into toast before the model is asked to clear it, so the toast
    // outlives the model's error.
    LaunchedEffect(uiState.error) {
        uiState.error?.let {
            toast = it
            model.clearError()
        }
    }
    // A new toast restarts this effect and cancels the running delay, so each message stays up for
    // the full 2000 ms.
    LaunchedEffect(toast) {
        if (toast != null) {
            delay(2000L)
            toast = null
        }
    }
    // A code already mailed to a non-blank email that came in (isAgreed) is adopted, starting the
    // resend countdown. It runs again whenever either argument changes.
    LaunchedEffect(isAgreed, email) {
        if (isAgreed && !email.isNullOrBlank()) {
            model.adoptInitialEmailCodeSent()
        }
    }
    LaunchedEffect(emailInput) {
        val normalized = emailInput.trim().lowercase(Locale.ROOT)
        if (normalized != lastEmail) {
            lastEmail = normalized
            code = ""
            model.resetEmailCodeState()
        }
    }
    // Every change is sent to checkInviteCode, including an empty string, and the verdict comes
    // back as uiState.inviteCodeValid.
    LaunchedEffect(inviteCodeInput) {
        model.checkInviteCode(inviteCodeInput)
    }
    val emailValid = isValidEmail(emailInput)
    // The code is trimmed but the password is not: code " 123 " fails (3 < 4), and the password
    // "abc de" passes (6 characters).
    val canSubmit = emailValid && code.trim().length >= 4 && password.length >= 6 && !uiState.isLoading
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.pageBackground)
            .imePadding()
            .testTag("auth_register_page")
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(18.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                Localizer.localize("返回"),
                color = colors.accentGreen,
                modifier = Modifier.clickable { onBack() }
            )
            // Advances to the code field through ImeAction.Next.
            NatureField(
                emailInput,
                { emailInput = it },
                Localizer.localize("邮箱"),
                colors,
                Modifier.fillMaxWidth(),
                imeAction = ImeAction.Next,
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                NatureField(
                    code,
                    { code = it },
                    Localizer.localize("验证码"),
                    colors,
                    Modifier.weight(1f),
                    imeAction = ImeAction.Next,
                )
                // The send button asks for consent first, like 注册; an invalid address gets a hint instead of a code.
                SendCodeButtonContent(emailValid, model, emailInputState, uiStateHolder, toastState, agreed, pendingAction, showAgreementDialog, colors)
            }
            // Done is the last IME action of the main form.
            NatureField(
                password,
                { password = it },
                Localizer.localize("密码"),
                colors,
                Modifier.fillMaxWidth(),
                imeAction = ImeAction.Done,
            )
            // The parent owns the invite text, so collapsing the area keeps what was typed.
            RegisterInviteCodeArea(inviteCodeInput, uiState.inviteCodeValid, colors) { inviteCodeInput = it }
            Text(
                Localizer.localize("注册"),
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                color = colors.accentGreen,
                modifier = Modifier
                    .fillMaxWidth()
                    // agreed starts false on this screen, so the first tap opens the dialog.
                    // register (ActionLambda's AuthActionHandler) then runs only after confirmation.
                    .clickable(enabled = canSubmit, onClick = ActionLambda(canSubmit, model, uiStateHolder, attempted, emailInputState, codeState, passwordState, inviteCodeState, agreed, pendingAction, showAgreementDialog) as () -> Unit)
            )
            // Errors and other toasts appear directly under the register text.
            toast?.let { AuthInlineError(it, colors) }
            // Under 注册 and its message, the consent row (the first commit's AuthConsentText through ScreenContentSlot 0): ticking it agrees, so
            // 注册 runs without the dialog; its links open the terms (onSuccess) and the privacy policy (onFallback).
            ScreenContentSlot(agreed.value, { checked: Boolean -> agreed.value = checked }, colors, onSuccess, onFallback, 0, 0).invoke(currentComposer, 0)
        }
    }

    // Dismissing drops the deferred action. Confirming sets agreed before invoking the action and
    // clears pendingAction first, so an action that defers again is neither re-blocked nor wiped.
    AuthConsentDialog(
        showAgreementDialog.value,
        {
            showAgreementDialog.value = false
            pendingAction.value = null
        },
        {
            agreed.value = true
            showAgreementDialog.value = false
            val action = pendingAction.value
            pendingAction.value = null
            action?.invoke()
        }
    )
}

// Runs the action right away once agreed; otherwise keeps it and asks for agreement first.
fun runOrDefer(agreed: MutableState<Boolean>, pendingAction: MutableState<(() -> Unit)?>, showDialog: MutableState<Boolean>, action: () -> Unit) {
    // Only one action is kept: a second deferral before confirmation overwrites the first.
    if (agreed.value) { action() } else { pendingAction.value = action; showDialog.value = true }
}

// Invite-code block: optional and collapsed by default; click expand shows full field. No invite code still allowed.
@Composable
fun RegisterInviteCodeArea(inviteCode: String, inviteValid: Boolean?, colors: AuthColors, onInviteCodeChange: (String) -> Unit) {
    // Not keyed, so the area starts open only if an invite code is present on first composition;
    // later text changes never collapse it.
    var expanded by remember { mutableStateOf(inviteCode.isNotBlank()) }
    val focusManager = LocalFocusManager.current

    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (!expanded) {
            Text(
                Localizer.localize("有邀请码?"),
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                color = colors.accentGreen,
                modifier = Modifier.fillMaxWidth().testTag("auth_invite_expand").clickable { expanded = true }
            )
        } else {
            // The field edits the parent's value through onInviteCodeChange.
            NatureField(
                inviteCode,
                onInviteCodeChange,
                Localizer.localize("邀请码（选填）"),
                colors,
                Modifier.testTag("auth_invite_field"),
                imeAction = ImeAction.Done,
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    Localizer.localize("邀请码可选，没有也可以继续"),
                    fontSize = 11.sp,
                    color = colors.subtitleColor.copy(alpha = 0.85f),
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 14.dp)
                )
                // Focus is cleared before collapsing so that focus does not stay on a field that
                // is about to leave the composition. The 48 dp minimum height keeps the small
                // label tappable.
                Text(
                    Localizer.localize("收起"),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = colors.accentGreen,
                    modifier = Modifier
                        .heightIn(min = 48.dp)
                        .testTag("auth_invite_collapse")
                        .clickable { focusManager.clearFocus(); expanded = false }
                        .padding(12.dp)
                )
            }
            // Validity is shown only for non-blank text; null, meaning no verdict yet, shows
            // nothing.
            if (inviteCode.isNotBlank()) {
                when (inviteValid) {
                    true -> {
                        AuthInlineSuccess(Localizer.localize("✓ 邀请码有效，注册后获得免费会员"), colors)
                    }
                    false -> {
                        AuthInlineError(Localizer.localize("邀请码无效或已过期"), colors)
                    }
                    null -> {}
                }
            }
        }
    }
}
