/*
 * Restart block shared by three composable call sites, selected by lambdaId. Ids 0 and 1 both
 * re-invoke ProgressScreen with the captured view models and six Function0 callbacks. Any other id
 * re-invokes App with the same eight slots holding repositories, a session manager and two
 * strings. The field names fit only the ProgressScreen use; in the App case, the casts show what
 * each slot holds. Every branch ignores the incoming int and passes the stored changed mask, with
 * its lowest bit set, through updateChangedFlags.
 */
package app.ui.progress;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.prirozo.app.AppKt;
import com.prirozo.app.data.billing.BillingRepository;
import com.prirozo.app.data.repository.AuthRepository;
import com.prirozo.app.data.repository.GutBrainAudioRepository;
import com.prirozo.app.data.repository.MembershipRepository;
import com.prirozo.app.data.repository.SessionManager;
import com.prirozo.app.data.repository.VersionCheckRepository;
import com.prirozo.app.ui.components.MembershipGateViewModel;
import com.prirozo.app.ui.progress.ProgressViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ProgressContentLambda implements Function2 {
    /**
     * Values 0 and 1 go to ProgressScreen; every other value, including negatives, goes to App.
     */
    public final int lambdaId;
    /**
     * The slots are untyped so one class serves both targets; a wrong object in a slot fails with
     * ClassCastException only when its branch runs.
     */
    public final Object viewModel;
    public final Object gateViewModel;
    public final Object onClickProgress;
    public final Object onClickDetail;
    public final Object onClickShare;
    public final Object onClickMembership;
    public final Object onSelectFirst;
    public final Object onSelectSecond;
    public final int changedFlags;

    /**
     * The eight captured objects come first, then the changed mask i, and the branch id i2 comes
     * last.
     */
    public ProgressContentLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, int i, int i2) {
        this.lambdaId = i2;
        this.viewModel = obj;
        this.gateViewModel = obj2;
        this.onClickProgress = obj3;
        this.onClickDetail = obj4;
        this.onClickShare = obj5;
        this.onClickMembership = obj6;
        this.onSelectFirst = obj7;
        this.onSelectSecond = obj8;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.lambdaId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The trailing 0 is ProgressScreen's default mask, so all eight arguments are used
                // as given.
                ProgressScreenKt.ProgressScreen((ProgressViewModel) this.viewModel, (MembershipGateViewModel) this.gateViewModel, (Function0) this.onClickProgress, (Function0) this.onClickDetail, (Function0) this.onClickShare, (Function0) this.onClickMembership, (Function0) this.onSelectFirst, (Function0) this.onSelectSecond, composer, updateChangedFlags, 0);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ProgressScreenKt.ProgressScreen((ProgressViewModel) this.viewModel, (MembershipGateViewModel) this.gateViewModel, (Function0) this.onClickProgress, (Function0) this.onClickDetail, (Function0) this.onClickShare, (Function0) this.onClickMembership, (Function0) this.onSelectFirst, (Function0) this.onSelectSecond, composer2, updateChangedFlags2, 0);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Slots map as follows: viewModel, gateViewModel, onClickProgress, onClickDetail,
                // onClickShare and onClickMembership carry the five repositories and the session
                // manager in that order, while onSelectFirst and onSelectSecond carry the two
                // strings. App takes no default mask.
                AppKt.App((AuthRepository) this.viewModel, (VersionCheckRepository) this.gateViewModel, (MembershipRepository) this.onClickProgress, (BillingRepository) this.onClickDetail, (GutBrainAudioRepository) this.onClickShare, (SessionManager) this.onClickMembership, (String) this.onSelectFirst, (String) this.onSelectSecond, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
