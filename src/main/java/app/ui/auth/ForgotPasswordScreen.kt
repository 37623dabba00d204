/*
 * Runs a two-step password reset: the user first asks for a code to be emailed to an address, then
 * enters that code with a new password. Text typed by the user lives in local remembered state.
 * Sending, the resend countdown, the codeSent step switch, errors and success all come from the
 * AuthViewModel state flow. The screen only calls sendEmailCode or resetPassword and redraws from
 * whatever state comes back. Once state.codeSent is true the email field locks and the code and
 * password fields appear; when state.success is true a dialog leads back through onResetSuccess.
 */
package app.ui.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.collectAsState
import app.i18n.localize
import com.prirozo.app.ui.auth.AuthViewModel

/**
 * The opt-in is required because WindowInsets.isImeVisible is experimental layout API. onBack is
 * wired to both the arrow button and the footer link. onResetSuccess is wired to both the dialog's
 * button and its dismissal.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ForgotPasswordScreen(
    onResetSuccess: () -> Unit,
    onBack: () -> Unit,
    model: AuthViewModel = hiltViewModel(),
) {
    // collectAsState recomposes the screen each time the view model publishes a new state, so
    // every derived flag below is recomputed from the latest values.
    val state by model.state.collectAsState()
    val colors = rememberAuthColors()
    // Read on every composition, so the top spacer shrinks from 32dp to 16dp while the keyboard is
    // shown.
    val isIme = WindowInsets.isImeVisible

    // Plain remember keeps these values across recompositions but not across a configuration
    // change that recreates the composition, unlike rememberSaveable.
    var email by remember { mutableStateOf("") }
    var code by remember { mutableStateOf("") }
    var newPassword by remember { mutableStateOf("") }
    var confirmNew by remember { mutableStateOf("") }
    var showPw by remember { mutableStateOf(false) }
    // A local copy of the error text, so the send action can hide the banner at once instead of
    // waiting for state.error to change.
    var errorMsg by remember { mutableStateOf<String?>(null) }

    // The single switch between the request step and the reset step; it drives the subtitle, the
    // field set, the button label and action, and the footer.
    val codeSent = state.codeSent

    // Runs only when state.error changes, not when codeSent or success change. An error is shown
    // while there is no success, on the send step and on the reset step (a wrong code).
    LaunchedEffect(state.error) {
        if (state.error != null && !state.success) {
            errorMsg = mapForgotErrorMessage(state.error!!)
        } else {
            errorMsg = null
        }
    }

    // Countdown must be exactly 0. For example, with a valid address and countdown 42 the button
    // stays disabled until the view model counts down to 0.
    val canSend = isValidEmail(email) && state.countdown == 0 && !state.isLoading
    // Example: newPassword "abc123" with confirm "abc123" passes, while "abc12" fails the length
    // rule. The code only has to be non-blank after trimming; its length is not checked here.
    val canReset = codeSent && code.trim().isNotEmpty() &&
        newPassword.length >= 6 && newPassword == confirmNew && !state.isLoading

    // imePadding on the outer box lifts all content, including the pinned footer, above the
    // keyboard.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.pageBackground)
            .imePadding()
            .testTag("auth_forgot_page"),
    ) {
        // Drawn first inside the Box, so the Column that follows sits on top of it.
        AuthDecorativeBackground(colors)

        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .padding(top = 4.dp),
            ) {
                IconButton(
                    onClick = onBack,
                    modifier = Modifier.size(40.dp),
                ) {
                    Text(text = "←")
                }
            }
            // weight(1f) gives the form whatever height is left between the top row and the footer
            // and scrolls it inside that space, so the footer stays at the bottom.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 32.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(modifier = Modifier.height(if (isIme) 16.dp else 32.dp))

                Text(
                    text = localize("重置密码"),
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Bold,
                    color = colors.titleColor,
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = if (codeSent) localize("输入收到的验证码并设置新密码") else localize("输入你的注册邮箱，我们会发送验证码"),
                    fontSize = 17.sp,
                    color = colors.subtitleColor,
                )

                Spacer(modifier = Modifier.height(32.dp))

                // Disabled and dimmed to 55% once a code is sent. This keeps the address passed to
                // resetPassword and to resend the same one the code went to.
                NatureField(
                    value = email,
                    onValueChange = { email = it },
                    placeholder = localize("邮箱"),
                    c = colors,
                    enabled = !codeSent,
                    keyboardType = KeyboardType.Email,
                    modifier = Modifier
                        .alpha(if (codeSent) 0.55f else 1f)
                        .testTag("auth_email_field"),
                )

                if (codeSent) {
                    Spacer(modifier = Modifier.height(16.dp))

                    NatureField(
                        value = code,
                        onValueChange = { code = it },
                        placeholder = localize("6 位验证码"),
                        c = colors,
                        keyboardType = KeyboardType.NumberPassword,
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    NatureField(
                        value = newPassword,
                        onValueChange = { newPassword = it },
                        placeholder = localize("新密码（至少 6 位）"),
                        c = colors,
                        password = true,
                        passwordVisible = showPw,
                        onToggleVisible = { showPw = !showPw },
                        keyboardType = KeyboardType.Password,
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    NatureField(
                        value = confirmNew,
                        onValueChange = { confirmNew = it },
                        placeholder = localize("确认新密码"),
                        c = colors,
                        password = true,
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Done,
                    )

                    // Shown only once the confirmation has text. canReset blocks submission on a
                    // mismatch whether or not this note is visible.
                    if (confirmNew.isNotEmpty() && confirmNew != newPassword) {
                        AuthInlineError(localize("两次密码不一致"), colors)
                    }
                }

                // The banner exists only while errorMsg is non-null. It is set by the effect above
                // or cleared by the send action.
                errorMsg?.let { msg ->
                    Spacer(modifier = Modifier.height(16.dp))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(12.dp))
                            .background(colors.errorRed.copy(alpha = 0.12f))
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Warning,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = colors.errorRed,
                        )
                        Text(text = msg, fontSize = 13.sp, color = colors.errorRed)
                    }
                }

                Spacer(modifier = Modifier.height(24.dp))

                // The loading checks come first, so while a request runs the label names the step
                // in progress rather than the next action.
                NatureCTA(
                    label = when {
                        state.isLoading && codeSent -> localize("重置中…")
                        state.isLoading -> localize("发送中…")
                        codeSent -> localize("确认重置密码")
                        else -> localize("发送重置链接")
                    },
                    enabled = if (codeSent) canReset else canSend,
                    loading = state.isLoading,
                    theme = colors,
                    onClick = {
                        if (codeSent) {
                            // onClick checks canReset and canSend again rather than relying only
                            // on the enabled flag.
                            if (canReset) {
                                model.resetPassword(email.trim(), code.trim(), newPassword)
                            }
                        } else if (canSend) {
                            model.sendEmailCode(email.trim(), "reset")
                            // Clears entries from an earlier attempt, and drops the old banner
                            // right away instead of waiting for state.error.
                            code = ""
                            newPassword = ""
                            errorMsg = null
                        }
                    },
                )

                Spacer(modifier = Modifier.height(8.dp))
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 32.dp, end = 32.dp, top = 8.dp, bottom = 26.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The resend link is tappable only at countdown 0 with nothing loading. While
                // counting, it shows the seconds left, dimmed to 60% alpha.
                if (codeSent) {
                    Text(
                        text = if (state.countdown > 0) localize("重新发送 {0}s", state.countdown) else localize("重新发送验证码"),
                        fontSize = 13.sp,
                        color = if (state.countdown > 0) {
                            colors.subtitleColor.copy(alpha = 0.6f)
                        } else {
                            colors.accentGreen
                        },
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(enabled = state.countdown == 0 && !state.isLoading) {
                                // email is locked at this step, so this resends to the address the
                                // first code went to; the blank check skips the call if it is
                                // empty.
                                if (email.isNotBlank()) model.sendEmailCode(email.trim(), "reset")
                            },
                    )
                } else {
                    // Before a code is sent, this static hint takes the place of the resend link.
                    Text(
                        text = localize("验证码 10 分钟内有效，如未收到请检查垃圾邮件"),
                        fontSize = 11.sp,
                        color = colors.subtitleColor.copy(alpha = 0.85f),
                        textAlign = TextAlign.Center,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }

                // The whole row is the touch target, and it calls the same onBack as the arrow
                // button.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onBack),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(text = localize("想起密码了？"), fontSize = 15.sp, color = colors.subtitleColor)
                    Text(
                        text = localize("返回登录"),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = colors.accentGreen,
                        modifier = Modifier.padding(start = 4.dp),
                    )
                }
            }
        }
    }

    // Drawn outside the Box, so it overlays the page whenever state.success is true. The screen
    // never resets state.success itself; leaving goes through onResetSuccess.
    if (state.success) {
        AlertDialog(
            onDismissRequest = onResetSuccess,
            confirmButton = {
                TextButton(onClick = onResetSuccess) {
                    Text(text = localize("返回登录"))
                }
            },
            title = { Text(text = localize("重置成功")) },
            text = { Text(text = localize("密码已更新，请使用新密码登录")) },
        )
    }
}

// The server's message for a failed code request, in the app's language.
private fun mapForgotErrorMessage(error: String): String = localize(error)
