/*
 * Compares the normalized email with the last value seen and drops the entered code when it
 * changed.
 */
package app.ui.auth

import androidx.compose.runtime.MutableState
import com.prirozo.app.ui.auth.AuthViewModel

/**
 * 邮箱变更处理器
 * 监听输入框变化，变化时清除验证码
 */
private suspend fun EmailChangeHandler(
    authViewModel: AuthViewModel,
    emailState: MutableState<String>,
    lastEmail: MutableState<String>,
    codeState: MutableState<String>,
) {
    // 输入统一去除首尾空白并转小写
    val normalizedEmail = emailState.value.trim().lowercase()
    // An empty lastEmail marks the first run, so the first value never clears the code.
    if (lastEmail.value.isNotEmpty() && normalizedEmail != lastEmail.value) {
        codeState.value = ""
        authViewModel.resetEmailCodeState()
    }
    lastEmail.value = normalizedEmail
}
