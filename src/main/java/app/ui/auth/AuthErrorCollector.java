/*
 * Coroutine body that copies an error message from the auth UI state into a local mutable text
 * holder, then asks the view model to clear it, so each error is taken over once. It keeps the
 * state reader, view model and target holder it was built with, and its body never suspends.
 */
package app.ui.auth;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.prirozo.app.ui.auth.AuthViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AuthErrorCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final State $uiState$delegate;
    public final AuthViewModel $viewModel;
    public final MutableState $errorText;

    public AuthErrorCollector(State state, AuthViewModel authViewModel, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$uiState$delegate = state;
        this.$viewModel = authViewModel;
        this.$errorText = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Makes a fresh copy that shares the same three captured objects and is bound to the given
        // continuation.
        return new AuthErrorCollector(this.$uiState$delegate, this.$viewModel, this.$errorText, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Runs the copy's body at once and returns Unit whatever it produced; the obj argument is
        // never read.
        AuthErrorCollector collector = (AuthErrorCollector) create(obj, (Continuation) continuation);
        collector.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Moves a pending error from the UI state into the local error text and clears it in the view model.
        String error = ((AuthUiState) this.$uiState$delegate.getValue()).getError();
        // A null error leaves both the text holder and the view model untouched.
        if (error != null) {
            this.$errorText.setValue(error);
            this.$viewModel.clearError();
        }
        return Unit.INSTANCE;
    }
}
