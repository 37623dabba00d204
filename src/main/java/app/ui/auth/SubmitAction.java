/*
 * Action that packs the login inputs into a RetryAction with variant 1 when invoked. It hands that
 * action, together with three wizard state holders, to LoginScreenKt.runOrConfirm instead of
 * calling submitLogin itself.
 */
package app.ui.auth;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.prirozo.app.ui.auth.AuthViewModel;

import kotlin.Unit;

public final class SubmitAction implements kotlin.jvm.functions.Function0 {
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
    /**
     * These three holders reach runOrConfirm but not the RetryAction.
     */
    public final MutableState $wizardState$delegate;
    public final MutableState $wizardError$delegate;
    public final MutableState $onEvent$delegate;

    public SubmitAction(boolean enabled, kotlin.jvm.functions.Function2 onAction, AuthViewModel viewModel, boolean loading, State uiState, MutableState email, MutableState password, MutableState name, MutableState confirm, MutableState code, MutableState phone, MutableState wizardState, MutableState wizardError, MutableState onEvent) {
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
        this.$wizardState$delegate = wizardState;
        this.$wizardError$delegate = wizardError;
        this.$onEvent$delegate = onEvent;
    }

    @Override
    public final Object invoke() {
        // A new RetryAction is built on every call. It shares the same holder objects rather than
        // copies of their values. enabled and loading are the ones captured when this action was
        // created.
        RetryAction retryAction = new RetryAction(this.$enabled, this.$onAction, this.$viewModel, this.$loading, this.$uiState$delegate, this.$email$delegate, this.$password$delegate, this.$name$delegate, this.$confirm$delegate, this.$code$delegate, this.$phone$delegate, 1);
        // The wizard holders come first and the retry action last, in runOrConfirm's parameter
        // order.
        LoginScreenKt.runOrConfirm(this.$wizardState$delegate, this.$wizardError$delegate, this.$onEvent$delegate, retryAction);
        return Unit.INSTANCE;
    }
}
