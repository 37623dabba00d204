package app.ui.settings;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Effect body that asks the view model to refresh each time it is launched.
 */
public final class NotificationRefreshEffect extends b2.i_2 implements Function2 {
    public final NotificationCenterViewModel $viewModel;

    public NotificationRefreshEffect(NotificationCenterViewModel notificationCenterViewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = notificationCenterViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotificationRefreshEffect(this.$viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // create builds a new instance per launch and keeps only the view model. The result of
        // invokeSuspend is ignored.
        NotificationRefreshEffect notificationRefreshEffect = (NotificationRefreshEffect) create(obj, (Continuation) obj2);
        notificationRefreshEffect.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        V1.a_2.e(obj);
        this.$viewModel.refresh();
        return Unit.INSTANCE;
    }
}
