/*
 * Restart body for one of two reminder rows. When recomposition reruns it, invoke calls
 * ChallengeReminderRow for variant 0 or SymptomReminderRow for any other value, passing the same
 * content, callbacks and changed flags each time.
 */
package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.challenge.ChallengeReminderPrefs;
import app.challenge.SymptomReminderPrefs;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChangedFlagsWrapper implements Function2 {
    public final /* synthetic */ int variant;
    public final /* synthetic */ Object content;
    public final /* synthetic */ Function1 onAction;
    public final /* synthetic */ Function0 onDismiss;
    public final /* synthetic */ int changedFlags;

    /**
     * The arguments are content, action callback, dismiss callback and changed flags, with variant
     * last.
     */
    public /* synthetic */ ChangedFlagsWrapper(Object obj, Function1 function1, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.content = obj;
        this.onAction = function1;
        this.onDismiss = function0;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Setting the lowest bit forces the row to run its body rather than skip. The
                // result is passed through updateChangedFlags before the call.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // content must be a ChallengeReminderPrefs here, or the cast throws
                // ClassCastException. The second invoke argument is not read.
                SettingsComponentsKt.ChallengeReminderRow((ChallengeReminderPrefs) this.content, this.onAction, this.onDismiss, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SettingsComponentsKt.SymptomReminderRow((SymptomReminderPrefs) this.content, this.onAction, this.onDismiss, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
