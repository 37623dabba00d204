/*
 * Asks the notification center view model to refresh each time this suspend block runs, and keeps
 * no other state or result.
 */
package app.ui.settings;

import com.prirozo.app.ui.settings.NotificationCenterViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class NotificationRefreshEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NotificationCenterViewModel $viewModel;

    public NotificationRefreshEffect(NotificationCenterViewModel notificationCenterViewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = notificationCenterViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh copy bound to the same view model; the scope argument is
        // ignored.
        return new NotificationRefreshEffect(this.$viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        NotificationRefreshEffect notificationRefreshEffect = (NotificationRefreshEffect) create(obj, (Continuation) obj2);
        // invokeSuspend has no suspension point, so refresh runs immediately and the method then
        // returns Unit.
        notificationRefreshEffect.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, before refresh is reached.
        ResultKt.throwOnFailure(obj);
        this.$viewModel.refresh();
        return Unit.INSTANCE;
    }
}
