/*
 * Builds a no-argument action that writes a customer-support consent choice into the view model's
 * state flow, in one of two modes chosen by which constructor is used. Mode 0 records consent and
 * marks a CONSENT action when consent is refused. Mode 1 may renew the retry key first and marks a
 * SEND action when consent is refused. Both modes rebuild the state with copy and publish it
 * through a compare-and-set loop.
 */
package app.ui.settings;

import com.prirozo.app.ui.settings.CustomerSupportViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ConsentUpdateAction implements Function0<Unit> {
    /**
     * Set to 0 by the (view model, consent) constructor and to 1 by the (consent, view model) one;
     * only the argument order tells them apart.
     */
    public final int kind;
    public final CustomerSupportViewModel viewModel;
    public final boolean consent;

    public ConsentUpdateAction(CustomerSupportViewModel customerSupportViewModel, boolean consent) {
        this.kind = 0;
        this.viewModel = customerSupportViewModel;
        this.consent = consent;
    }

    public ConsentUpdateAction(boolean consent, CustomerSupportViewModel customerSupportViewModel) {
        this.kind = 1;
        this.consent = consent;
        this.viewModel = customerSupportViewModel;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0: {
                // Retries the state update until the compare-and-set succeeds.
                MutableStateFlow stateFlow = this.viewModel._state;
                MutableStateFlow flow;
                Object current;
                SupportState state;
                boolean consentAccepted;
                boolean consent;
                do {
                    flow = stateFlow;
                    current = flow.getValue();
                    state = (SupportState) current;
                    // The stored consent is ORed with the new choice, so this path can set it but
                    // never clear it. Stored false with consent false stays false and the action
                    // becomes CONSENT; consent true gives true and no action.
                    consentAccepted = state.getHealthDataConsent();
                    consent = this.consent;
                } while (!flow.compareAndSet(current,
                        SupportState.copy$default(state, null, false, null, false, null, false, false,
                                consentAccepted || consent, false, false, false, null,
                                consent ? null : SupportActionType.CONSENT, 3711)));
                return Unit.INSTANCE;
            }
            default: {
                CustomerSupportViewModel viewModel = this.viewModel;
                boolean consent = this.consent;
                // Regeneration runs once, before the loop, and only when consent is given; a
                // retried compare-and-set does not renew the key again.
                if (consent) {
                    viewModel.retryKey.regenerate();
                }
                // Retries the state update until the compare-and-set succeeds.
                MutableStateFlow stateFlow = viewModel._state;
                MutableStateFlow flow;
                Object current;
                SupportState state;
                do {
                    flow = stateFlow;
                    current = flow.getValue();
                    state = (SupportState) current;
                } while (!flow.compareAndSet(current,
                        SupportState.copy$default(state, null, false, null, false, null, false, false,
                                state.getHealthDataConsent() || consent, false, false, !consent, null,
                                consent ? null : SupportActionType.SEND, 2431)));
                return Unit.INSTANCE;
            }
        }
    }
}
