/*
 * Requests a registration code and routes the outcome into one of three branches, each of which
 * clears isLoading.
 */
package app.ui.auth

import com.prirozo.app.ui.auth.AuthViewModel
import retrofit2.HttpException
import errors.errorMessage
import kotlinx.coroutines.flow.update

// 发送注册验证码；账号已存在（409）时转去登录
suspend fun RegisterAction(
    viewModel: AuthViewModel,
    phone: String,
    onCodeSent: (String) -> Unit,
    onAccountExists: (String) -> Unit
) {
    viewModel._state.update { it.copy(isLoading = true, error = null) }
    // The fixed purpose string "register" is sent along with the phone.
    val result = viewModel.repo.sendEmailCode(phone, "register")
    
    // Only an HttpException failure whose code is 409 leads to login. Any other failure, including a different
    // type, goes to ERROR.
    val next = when {
        result.isSuccess -> ArticleDetailComposables.REGISTER
        (result.exceptionOrNull() as? HttpException)?.code() == 409 -> ArticleDetailComposables.LOGIN
        else -> ArticleDetailComposables.ERROR
    }

    when (next) {
        ArticleDetailComposables.REGISTER -> {
            // Success marks codeSent and starts the countdown before handing the phone to the
            // caller, so the send button switches to its timer.
            viewModel._state.update { it.copy(isLoading = false, codeSent = true) }
            viewModel.startCountdown()
            onCodeSent(phone)
        }
        ArticleDetailComposables.LOGIN -> {
            // An existing account resets codeSent and countdown to zero, returning the send button
            // to its first-send label, then hands the phone to the login path.
            viewModel._state.update { it.copy(isLoading = false, codeSent = false, countdown = 0) }
            onAccountExists(phone)
        }
        ArticleDetailComposables.ERROR -> {
            viewModel._state.update {
                // ERROR is reached only when the call failed, so an exception is present here.
                it.copy(isLoading = false, error = requireNotNull(result.exceptionOrNull()).errorMessage())
            }
        }
    }
}
