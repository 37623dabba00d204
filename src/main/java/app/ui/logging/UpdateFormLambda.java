/*
 * Re-invokes MealLogScreen when the runtime restarts that screen's recompose scope, replaying its
 * ten captured arguments plus a null in the eleventh slot.
 */
package app.ui.logging;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.prirozo.app.ui.logging.LoggingViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class UpdateFormLambda implements Function2 {
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function0 onSelect;
    public final String title;
    public final String subtitle;
    public final String hint;
    public final String placeholder;
    /**
     * A boxed Long, so it can hold null and passes it on as is.
     */
    public final Long timestamp;
    public final Function0 onRetry;
    /**
     * Only forwarded; this class makes no calls on it.
     */
    public final LoggingViewModel viewModel;
    public final int changedFlags;
    /**
     * Sent as MealLogScreen's last mask, with bit 1024 added in invoke.
     */
    public final int extraFlags;

    public UpdateFormLambda(Function0 onDismiss, Function0 onConfirm, Function0 onSelect, String title, String subtitle, String hint, String placeholder, Long timestamp, Function0 onRetry, LoggingViewModel viewModel, int changedFlags, int extraFlags) {
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onSelect = onSelect;
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.placeholder = placeholder;
        this.timestamp = timestamp;
        this.onRetry = onRetry;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // Only the first mask gets the force bit and passes through updateChangedFlags, while
        // extraFlags is handed over unchanged. The argument order must match MealLogScreen's
        // parameters: several share the type Function0 or String, so a swap would still
        // compile.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        LoggingViewModel loggingViewModel = this.viewModel;
        int extraFlags = this.extraFlags;
        // The last mask is the default mask. 1024 is 1 << 10, which marks the eleventh argument,
        // the null, to take its default, so extraFlags 0 becomes 1024 and 3 becomes 1027. The 0
        // between the masks is a second changed mask with no bits set.
        MealLogScreenKt.MealLogScreen(this.onDismiss, this.onConfirm, this.onSelect, this.title, this.subtitle, this.hint, this.placeholder, this.timestamp, this.onRetry, loggingViewModel, null, composer, updateChangedFlags, 0, extraFlags | 1024);
        return Unit.INSTANCE;
    }
}
