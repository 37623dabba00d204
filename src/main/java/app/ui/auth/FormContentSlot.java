/*
 * Stores the full argument list of RegisterScreen, JourneyReminderContent or AccountSection and
 * replays it against a Composer when invoked. The constructor used sets $variant, declared in the
 * order 0, 2, 1. Several fields take different types per variant. So invoke relies on $variant to
 * cast them back correctly.
 */
package app.ui.auth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.onboarding.JourneyReminderKt;
import app.ui.settings.AccountInfo;
import app.ui.settings.AccountSectionKt;

import com.prirozo.app.ui.auth.AuthViewModel;

import java.util.List;

import kotlin.Unit;

public final class FormContentSlot implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // 0: auth screen, 1: selection step, 2: account section
    public final int $variant;
    /**
     * Every variant keeps its three no-argument actions in these three fields and passes them on
     * without a cast.
     */
    public final kotlin.jvm.functions.Function0 $firstAction;
    public final kotlin.jvm.functions.Function0 $secondAction;
    public final kotlin.jvm.functions.Function0 $thirdAction;
    public final String $title;
    public final String $text;
    public final boolean $enabled;
    /**
     * $data is a Function0 in variant 0, an AccountInfo in variant 2 and a List in variant 1.
     * $option is a Function0, a String or a Function1, in the same order. $handler is the
     * AuthViewModel in variant 0 and a Function1 otherwise.
     */
    public final Object $data;
    public final Object $option;
    public final Object $handler;
    public final int $$changed;

    /**
     * The view model may be null; invoke then sets its bit in the defaults mask.
     */
    public FormContentSlot(kotlin.jvm.functions.Function0 firstAction, kotlin.jvm.functions.Function0 secondAction, kotlin.jvm.functions.Function0 thirdAction, String title, String text, boolean enabled, kotlin.jvm.functions.Function0 data, kotlin.jvm.functions.Function0 option, AuthViewModel viewModel, int changed) {
        this.$variant = 0;
        this.$firstAction = firstAction;
        this.$secondAction = secondAction;
        this.$thirdAction = thirdAction;
        this.$title = title;
        this.$text = text;
        this.$enabled = enabled;
        this.$data = data;
        this.$option = option;
        this.$handler = viewModel;
        this.$$changed = changed;
    }

    public FormContentSlot(String title, String text, AccountInfo data, boolean enabled, String option, kotlin.jvm.functions.Function0 firstAction, kotlin.jvm.functions.Function1 handler, kotlin.jvm.functions.Function0 secondAction, kotlin.jvm.functions.Function0 thirdAction, int changed) {
        this.$variant = 2;
        this.$title = title;
        this.$text = text;
        this.$data = data;
        this.$enabled = enabled;
        this.$option = option;
        this.$firstAction = firstAction;
        this.$handler = handler;
        this.$secondAction = secondAction;
        this.$thirdAction = thirdAction;
        this.$$changed = changed;
    }

    public FormContentSlot(String title, List data, boolean enabled, String text, kotlin.jvm.functions.Function1 option, kotlin.jvm.functions.Function1 handler, kotlin.jvm.functions.Function0 firstAction, kotlin.jvm.functions.Function0 secondAction, kotlin.jvm.functions.Function0 thirdAction, int changed) {
        this.$variant = 1;
        this.$title = title;
        this.$data = data;
        this.$enabled = enabled;
        this.$text = text;
        this.$option = option;
        this.$handler = handler;
        this.$firstAction = firstAction;
        this.$secondAction = secondAction;
        this.$thirdAction = thirdAction;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$variant) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // Bit 0 of the stored flags is set to force the repeated call; the other
                    // variants do the same.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    kotlin.jvm.functions.Function0 option = (kotlin.jvm.functions.Function0) this.$option;
                    AuthViewModel viewModel = (AuthViewModel) this.$handler;
                    // The last argument is the defaults mask. 256 is bit 8, and viewModel is the
                    // ninth argument here, counting from 0 as position 8. A null view model gives
                    // 256 and a non-null one gives 0.
                    RegisterScreenKt.RegisterScreen(this.$firstAction, this.$secondAction, this.$thirdAction, this.$title, this.$text, this.$enabled, (kotlin.jvm.functions.Function0) this.$data, option, viewModel, composer, updateChangedFlags, viewModel == null ? 256 : 0);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    // JourneyReminderContent gets the list and both Function1 callbacks cast back
                    // from the shared fields, and no defaults mask.
                    JourneyReminderKt.JourneyReminderContent(this.$title, (List) this.$data, this.$enabled, this.$text, (kotlin.jvm.functions.Function1) this.$option, (kotlin.jvm.functions.Function1) this.$handler, this.$firstAction, this.$secondAction, this.$thirdAction, composer,
                            updateChangedFlags);
                    return Unit.INSTANCE;
                }
            // Reached for variant 2 and for any value that is neither 0 nor 1.
            default:
                {
                    Composer composer = (Composer) obj;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    String text = this.$text;
                    kotlin.jvm.functions.Function0 secondAction = this.$secondAction;
                    kotlin.jvm.functions.Function0 thirdAction = this.$thirdAction;
                    // AccountSection receives firstAction before the handler and the other two
                    // actions after it, matching the constructor's argument order.
                    AccountSectionKt.AccountSection(this.$title, text, (AccountInfo) this.$data, this.$enabled, (String) this.$option, this.$firstAction, (kotlin.jvm.functions.Function1) this.$handler, secondAction, thirdAction, composer,
                            updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
