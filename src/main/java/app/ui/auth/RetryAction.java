/*
 * Zero-argument action that forwards a fixed set of login inputs to LoginScreenKt.submitLogin. It
 * passes the view model, the UI state reader and six mutable field holders, plus two booleans and
 * a callback fixed at construction. The holders are passed as objects, not as their current
 * values. enabled and loading keep the values they had at construction.
 */
package app.ui.auth;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.prirozo.app.ui.auth.AuthViewModel;

import kotlin.Unit;

public final class RetryAction implements kotlin.jvm.functions.Function0 {
    /**
     * Set by the caller; SubmitAction builds its instances with 1.
     */
    public final int $variant;
    public final boolean $enabled;
    public final kotlin.jvm.functions.Function2 $onAction;
    public final AuthViewModel $viewModel;
    public final boolean $loading;
    public final State $uiState$delegate;
    public final MutableState $email$delegate;
    public final MutableState $password$delegate;
    public final MutableState $name$delegate;
    public final MutableState $confirm$delegate;
    public final MutableState $code$delegate;
    public final MutableState $phone$delegate;

    public RetryAction(boolean enabled, kotlin.jvm.functions.Function2 onAction, AuthViewModel viewModel, boolean loading, State uiState, MutableState email, MutableState password, MutableState name, MutableState confirm, MutableState code, MutableState phone, int variant) {
        this.$variant = variant;
        this.$enabled = enabled;
        this.$onAction = onAction;
        this.$viewModel = viewModel;
        this.$loading = loading;
        this.$uiState$delegate = uiState;
        this.$email$delegate = email;
        this.$password$delegate = password;
        this.$name$delegate = name;
        this.$confirm$delegate = confirm;
        this.$code$delegate = code;
        this.$phone$delegate = phone;
    }

    @Override
    public final Object invoke() {
        // Each branch passes the captured values to submitLogin in constructor order and returns
        // Unit.
        switch (this.$variant) {
            case 0:
                LoginScreenKt.submitLogin(this.$enabled, this.$onAction, this.$viewModel, this.$loading, this.$uiState$delegate, this.$email$delegate, this.$password$delegate, this.$name$delegate, this.$confirm$delegate, this.$code$delegate, this.$phone$delegate);
                return Unit.INSTANCE;
            default:
                LoginScreenKt.submitLogin(this.$enabled, this.$onAction, this.$viewModel, this.$loading, this.$uiState$delegate, this.$email$delegate, this.$password$delegate, this.$name$delegate, this.$confirm$delegate, this.$code$delegate, this.$phone$delegate);
                return Unit.INSTANCE;
        }
    }
}
