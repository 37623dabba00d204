/*
 * Re-invokes one of two composables when the runtime restarts a recompose scope: case 0 calls
 * CategoryPill and any other case calls membershipPaywallHero. Each gets the captured text,
 * selection flag, content callback and stored change mask. The constructor used sets caseId, and
 * the two signatures differ only in whether the String or the boolean comes first.
 */
package app.ui.logging;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.membership.MembershipPaywallScreenKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class RecomposeUpdateLambda implements Function2 {
    public final int caseId;
    public final String text;
    public final boolean selected;
    public final Function0 content;
    public final int changedFlags;

    public RecomposeUpdateLambda(String text, boolean selected, Function0 content, int changedFlags) {
        this.caseId = 0;
        this.text = text;
        this.selected = selected;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    public RecomposeUpdateLambda(boolean selected, String text, Function0 content, int changedFlags) {
        this.caseId = 1;
        this.selected = selected;
        this.text = text;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        int caseId = this.caseId;
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        switch (caseId) {
            case 0: {
                // OR-ing 1 sets the force bit before updateChangedFlags, e.g. a stored 4 becomes
                // 5, so the restarted composable does not skip.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                String text = this.text;
                boolean selected = this.selected;
                MealLogScreenKt.CategoryPill(text, selected, this.content, composer, updateChangedFlags);
                break;
            }
            default: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                MembershipPaywallScreenKt.membershipPaywallHero(this.selected, this.text, this.content, composer, updateChangedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
