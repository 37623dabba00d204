/*
 * Handles a keyboard IME action on the auth form: it builds a RetryAction over the form states and
 * hands it to runOrConfirm along with the focus, keyboard and validation states.
 */
package app.ui.auth

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.prirozo.app.ui.auth.AuthViewModel

class SubmitKeyboardActions(
    private val isLoginMode: Boolean,
    private val onSubmit: (String, Boolean) -> Unit,
    private val viewModel: AuthViewModel,
    private val isEmailMode: Boolean,
    private val uiState: State<*>,
    private val emailState: MutableState<*>,
    private val passwordState: MutableState<*>,
    private val codeState: MutableState<*>,
    private val errorState: MutableState<*>,
    private val loadingState: MutableState<*>,
    private val sentState: MutableState<*>,
    private val focusRequester: MutableState<*>,
    private val keyboardState: MutableState<*>,
    private val validationState: MutableState<*>
) : (KeyboardActionScope) -> Unit {
    /**
     * A fresh RetryAction (variant 0) is built on every key press, so it captures the states as
     * they are at that moment. The KeyboardActionScope argument is not used. runOrConfirm receives
     * retry as a callback rather than it being called here directly.
     */
    override fun invoke(scope: KeyboardActionScope) {
        val retry: () -> Unit = RetryAction(
            isLoginMode,
            onSubmit,
            viewModel,
            isEmailMode,
            uiState,
            emailState,
            passwordState,
            codeState,
            errorState,
            loadingState,
            sentState,
            0
        ) as () -> Unit
        runOrConfirm(
            focusRequester,
            keyboardState,
            validationState,
            retry
        )
    }
}
