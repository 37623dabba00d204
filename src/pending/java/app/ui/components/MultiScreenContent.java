package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import app.ui.settings.AudioPlayerScreenKt;
import com.prirozo.app.ui.settings.AudioPlayerViewModel;
import com.prirozo.app.ui.settings.GBTAudioTokenViewModel;
import app.ui.settings.RelaxationHubScreenKt;
import app.ui.settings.RelaxationType;
import app.ui.today.TodayScreenComponents;

import java.util.List;

import kotlin.Unit;

/**
 * Restart lambda for five composables sharing untyped fields. classId selects the composable and
 * each branch casts the fields back, so each constructor's field layout must match its branch.
 */
public final class MultiScreenContent implements j2.e_2 {
    public final int classId;
    public final String label;
    public final Object intArg;
    public final int onSelect;
    public final Object viewModel;
    public final Object secondLambda;
    public final Object secondIntArg;
    public final Object lastArg;

    public MultiScreenContent(String label, j2.a_2 onClick, Modifier.Companion modifier, PaywallReason reason, MembershipGateViewModel gateViewModel, ComposableLambda content, int changed) {
        // classId 1 calls membershipGate. viewModel holds the click callback, intArg the modifier
        // and secondLambda the reason.
        this.classId = 1;
        this.label = label;
        this.viewModel = onClick;
        this.intArg = modifier;
        this.secondLambda = reason;
        this.secondIntArg = gateViewModel;
        this.lastArg = content;
        this.onSelect = changed;
    }

    /**
     * Generic form for classId 3, which calls RelaxHubCard, and for 4 or any other id, which calls
     * MealLevelPickerDialog. Argument types must fit the casts in the chosen branch.
     */
    public MultiScreenContent(String label, String secondLabel, Object thirdArg, Object firstArg, Object fourthArg, j2.a_2 lastAction, int changed, int classId) {
        this.classId = classId;
        this.label = label;
        this.intArg = secondLabel;
        this.secondLambda = thirdArg;
        this.viewModel = firstArg;
        this.secondIntArg = fourthArg;
        this.lastArg = lastAction;
        this.onSelect = changed;
    }

    public MultiScreenContent(String title, String songId, String subtitle, j2.a_2 onBack, AudioPlayerViewModel playerViewModel, GBTAudioTokenViewModel tokenViewModel, int changed) {
        // classId 2 calls GBTAudioPlayerScreen. subtitle is stored in viewModel and songId in
        // intArg.
        this.classId = 2;
        this.label = title;
        this.intArg = songId;
        this.viewModel = subtitle;
        this.secondLambda = onBack;
        this.secondIntArg = playerViewModel;
        this.lastArg = tokenViewModel;
        this.onSelect = changed;
    }

    public MultiScreenContent(List categories, String seed, j2.c_2 onSelected, String lastUsed, Modifier key, j2.c_2 onChanged, int changed) {
        // classId 0 calls CategoryChips. categories go in viewModel, seed in label and the
        // modifier in lastArg.
        this.classId = 0;
        this.viewModel = categories;
        this.label = seed;
        this.secondLambda = onSelected;
        this.intArg = lastUsed;
        this.lastArg = key;
        this.secondIntArg = onChanged;
        this.onSelect = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Ids 0 to 3 have their own branch. Every other value reaches the dialog branch.
        switch (classId) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(onSelect | 1);
                List secColor1Dark = (List) viewModel;
                String primaryDark = label;
                j2.c_2 secColor1Light = (j2.c_2) secondLambda;
                String surfaceLight = (String) intArg;
                Modifier primaryLight = (Modifier) lastArg;
                j2.c_2 onSurfaceLight = (j2.c_2) secondIntArg;
                CategoryChips.CategoryChips(secColor1Dark, primaryDark, secColor1Light, surfaceLight, primaryLight, onSurfaceLight, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(onSelect | 1);
                PaywallReason sk = (PaywallReason) secondLambda;
                String modifier1 = label;
                Object key = intArg;
                MembershipGateViewModel gateViewModel = (MembershipGateViewModel) secondIntArg;
                ComposableLambda intent = (ComposableLambda) lastArg;
                MembershipGateKt.membershipGate(modifier1, (j2.a_2) viewModel, (Modifier.Companion) key, sk, gateViewModel, intent, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(onSelect | 1);
                String surfaceLight2 = label;
                String primaryDark2 = (String) viewModel;
                String secColor1Dark2 = (String) intArg;
                j2.a_2 color2 = (j2.a_2) secondLambda;
                Object surfaceDark = secondIntArg;
                GBTAudioTokenViewModel primaryLight2 = (GBTAudioTokenViewModel) lastArg;
                // Arguments are passed in constructor order: title, songId, subtitle, onBack, then
                // the two view models.
                AudioPlayerScreenKt.GBTAudioPlayerScreen(surfaceLight2, secColor1Dark2, primaryDark2, color2, ((AudioPlayerViewModel) surfaceDark), primaryLight2, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(onSelect | 1);
                String inflation = label;
                String changedValues = (String) secondLambda;
                String usageCount = (String) intArg;
                List cooldownConfig = (List) viewModel;
                RelaxationType nodeMappings = (RelaxationType) secondIntArg;
                j2.a_2 onAction = (j2.a_2) lastArg;
                // Arguments follow the generic constructor's order. firstArg must be a List and
                // fourthArg a RelaxationType.
                RelaxationHubScreenKt.RelaxHubCard(inflation, usageCount, changedValues, cooldownConfig, nodeMappings, onAction, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(onSelect | 1);
                String modifier = (String) intArg;
                j2.a_2 onDismiss = (j2.a_2) secondIntArg;
                j2.a_2 onConfirm = (j2.a_2) lastArg;
                // thirdArg must be a j2.c_2, while firstArg, fourthArg and lastAction must be
                // j2.a_2 callbacks.
                TodayScreenComponents.MealLevelPickerDialog(label, modifier, (j2.c_2) secondLambda, (j2.a_2) viewModel, onDismiss, onConfirm, composer5, updateChangedFlags5);
                return Unit.INSTANCE;
        }
    }
}
