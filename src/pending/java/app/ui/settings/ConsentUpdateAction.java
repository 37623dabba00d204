package app.ui.settings;

import com.prirozo.app.ui.settings.CustomerSupportViewModel;

import kotlin.Unit;

/**
 * Two consent handlers. kind is chosen by argument order: (viewModel, consent) gives 0 and
 * (consent, viewModel) gives 1.
 */
public final class ConsentUpdateAction implements j2.a_2 {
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
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Retries the state update until the compare-and-set succeeds.
                y2.O_2 stateFlow = this.viewModel._state;
                y2.k0_2 flow;
                Object current;
                CustomerSupportState state;
                boolean consentAccepted;
                boolean consent;
                // consentAccepted is ORed, so a false consent never clears an earlier acceptance.
                // Mask 3711 (0xE7F) keeps every field except positions 7, 8 and 12, counting from
                // 0. Step becomes CONSENT when consent is false, else null.
                do {
                    flow = (y2.k0_2) stateFlow;
                    current = flow.getValue();
                    state = (CustomerSupportState) current;
                    consentAccepted = state.consentAccepted;
                    consent = this.consent;
                } while (!flow.i(current,
                        CustomerSupportState.copy$default(state, null, false, null, false, null, false, false,
                                consentAccepted || consent, false, false, false, null,
                                consent ? null : SupportStep.CONSENT, 3711)));
                return Unit.INSTANCE;
            }
            default: {
                CustomerSupportViewModel viewModel = this.viewModel;
                boolean consent = this.consent;
                // Regenerated once, before the loop, so compare-and-set retries do not regenerate
                // it again.
                if (consent) {
                    viewModel.retryKey.regenerate();
                }
                // Retries the state update until the compare-and-set succeeds.
                y2.O_2 stateFlow = viewModel._state;
                y2.k0_2 flow;
                Object current;
                CustomerSupportState state;
                // Mask 2431 (0x97F) replaces positions 7, 9, 10 and 12. These take the acceptance,
                // a cleared flag, the negated consent, and a step of SEND when consent is false,
                // else null.
                do {
                    flow = (y2.k0_2) stateFlow;
                    current = flow.getValue();
                    state = (CustomerSupportState) current;
                } while (!flow.i(current,
                        CustomerSupportState.copy$default(state, null, false, null, false, null, false, false,
                                state.consentAccepted || consent, false, false, !consent, null,
                                consent ? null : SupportStep.SEND, 2431)));
                return Unit.INSTANCE;
            }
        }
    }
}
