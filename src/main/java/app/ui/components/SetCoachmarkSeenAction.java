/*
 * A suspend block over MutablePreferences that marks one coachmark as seen. invoke builds a fresh
 * copy through create, which stores the preferences argument, then runs invokeSuspend once with
 * Unit. As a result, each call writes on its own instance.
 */
package app.ui.components;

import com.prirozo.app.ui.components.HomeCoachmarkViewModel;
import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SetCoachmarkSeenAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * The constructor leaves this null and only create fills it. invokeSuspend casts it, so
     * invokeSuspend must run on an instance made by create.
     */
    public Object preferences;
    public final HomeCoachmarkViewModel viewModel;
    public final String coachmarkKey;

    public SetCoachmarkSeenAction(HomeCoachmarkViewModel viewModel, String coachmarkKey, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.coachmarkKey = coachmarkKey;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SetCoachmarkSeenAction setcoachmarkseenaction = new SetCoachmarkSeenAction(viewModel, coachmarkKey, continuation);
        setcoachmarkseenaction.preferences = value;
        return setcoachmarkseenaction;
    }

    @Override
    public final Object invoke(Object preferencesArg, Object continuationArg) {
        return ((SetCoachmarkSeenAction) create((MutablePreferences) preferencesArg, (Continuation) continuationArg)).invokeSuspend(Unit.INSTANCE);
    }

    // Stores true under the coachmark's preference key.
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resume value carries a failure, before any write.
        kotlin.ResultKt.throwOnFailure(result);
        ((MutablePreferences) preferences).set(viewModel.key(coachmarkKey), Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
