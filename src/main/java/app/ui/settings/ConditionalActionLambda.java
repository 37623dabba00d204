/*
 * Click-style action with two outcomes: when confirmCancel is true it sets the captured state to
 * true, and otherwise it passes the plan's week id to onLaunchChat. Each call does exactly one of
 * the two.
 */
package app.ui.settings;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ConditionalActionLambda implements Function0 {
    public final boolean $confirmCancel;
    public final MutableState $isGenerating$delegate;
    public final Function1 $onLaunchChat;
    public final WeekPlan $plan;

    public ConditionalActionLambda(boolean confirmCancel, Function1 onLaunchChat, WeekPlan plan, MutableState isGenerating) {
        this.$confirmCancel = confirmCancel;
        this.$onLaunchChat = onLaunchChat;
        this.$plan = plan;
        this.$isGenerating$delegate = isGenerating;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (this.$confirmCancel) {
            this.$isGenerating$delegate.setValue(Boolean.TRUE);
        } else {
            // The week id is read from the captured plan when the action runs, not when the action
            // is created.
            this.$onLaunchChat.invoke(this.$plan.getWeekId());
        }
        return Unit.INSTANCE;
    }
}
