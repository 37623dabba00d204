/*
 * Draws the send-code control from AuthUiState, showing a spinner, a countdown or a send/resend
 * label. Each click builds the auth action from the passed states and runs it at once. The
 * countdown and codeSent fields, which the register action sets, decide both the content and
 * whether clicks are accepted.
 */
package app.ui.auth

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Localizer
import com.prirozo.app.ui.auth.AuthViewModel

// 获取验证码 — 倒计时样式为小字正文色
@Composable
internal fun SendCodeButtonContent(
    registerMode: Boolean,
    viewModel: AuthViewModel,
    phoneState: androidx.compose.runtime.MutableState<*>,
    uiState: androidx.compose.runtime.State<AuthUiState>,
    codeState: androidx.compose.runtime.MutableState<*>,
    countdownState: androidx.compose.runtime.MutableState<*>,
    errorState: androidx.compose.runtime.MutableState<*>,
    sentState: androidx.compose.runtime.MutableState<*>,
    colors: AuthColors
) {
    // Clicks are blocked while the spinner shows (loading, no countdown, no code sent yet) and for
    // any countdown above zero. Example: countdown 42 gives false and shows "42s"; countdown 0
    // with codeSent true and not loading gives true and the resend label.
    val enabled = !(uiState.value.isLoading && uiState.value.countdown == 0 && !uiState.value.codeSent)
        && uiState.value.countdown <= 0
    Box(
        modifier = Modifier
            .widthIn(min = 80.dp)
            .heightIn(min = 48.dp)
            .testTag("auth_send_code")
            .clickable(enabled = enabled) { AuthActionLambda(registerMode, viewModel, codeState, phoneState, countdownState, errorState, sentState)() },
        contentAlignment = Alignment.Center
    ) {
        // This repeats the first blocked case above, so the spinner only ever shows on a button
        // that ignores clicks.
        if (uiState.value.isLoading && uiState.value.countdown == 0 && !uiState.value.codeSent) {
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                color = colors.accentGreen,
                strokeWidth = 2.dp
            )
        } else if (uiState.value.countdown > 0) {
            // 倒计时中：小字正文 0.6 alpha
            Text(
                "${uiState.value.countdown}s",
                color = colors.subtitleColor.copy(alpha = 0.6f),
                fontSize = 15.sp,
                lineHeight = 20.sp,
                softWrap = false,
                maxLines = 1
            )
        } else {
            // Once a code has been sent this shows the resend label, otherwise the first-send
            // label; both go through Localizer.
            Text(
                if (uiState.value.codeSent) Localizer.localize("重新发送") else Localizer.localize("获取验证码"),
                color = colors.accentGreen,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 20.sp,
                softWrap = false,
                maxLines = 1
            )
        }
    }
}
