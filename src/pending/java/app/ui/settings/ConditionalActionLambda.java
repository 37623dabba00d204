package app.ui.settings;

import androidx.compose.runtime.MutableState;

import composefn.ComposeNodeFactory;
import composefn.ValueCallback;

import kotlin.Unit;

/**
 * With confirmCancel set it only raises the isGenerating flag; otherwise it launches chat with the
 * plan's week id. Exactly one of the two happens per call.
 */
public final class ConditionalActionLambda implements ComposeNodeFactory {
    public final boolean $confirmCancel;
    public final MutableState $isGenerating$delegate;
    public final ValueCallback $onLaunchChat;
    public final WeekPlan $plan;

    public ConditionalActionLambda(boolean confirmCancel, ValueCallback onLaunchChat, WeekPlan plan, MutableState isGenerating) {
        this.$confirmCancel = confirmCancel;
        this.$onLaunchChat = onLaunchChat;
        this.$plan = plan;
        this.$isGenerating$delegate = isGenerating;
    }

    @Override // composefn.ComposeNodeFactory
    public final Object invoke() {
        if (this.$confirmCancel) {
            this.$isGenerating$delegate.setValue(Boolean.TRUE);
        } else {
            this.$onLaunchChat.invoke(this.$plan.weekId);
        }
        return Unit.INSTANCE;
    }
}
