/*
 * Replays one of five composable calls from captured arguments when Compose invokes it with a
 * composer. classId picks the target: 0 is CategoryChips, 1 is MembershipGate, 2 is
 * GBTAudioPlayerScreen, 3 is RelaxHubCard, and any other value is MealLevelPickerDialog. Three
 * constructors fix classId at 0, 1 or 2. The general constructor takes classId as an argument, so
 * its untyped arguments must fit the casts of the branch it selects. Every branch discards the
 * incoming changed value and passes the stored onSelect mask, with its lowest bit set, through
 * updateChangedFlags.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import app.ui.settings.AudioPlayerScreenKt;
import com.prirozo.app.ui.components.MembershipGateViewModel;
import com.prirozo.app.ui.settings.AudioPlayerViewModel;
import com.prirozo.app.ui.settings.GBTAudioTokenViewModel;
import app.ui.settings.RelaxationHubScreenKt;
import app.ui.settings.RelaxationType;
import app.ui.today.TodayScreenComponents;

import java.util.List;

import kotlin.Unit;

public final class MultiScreenContent implements kotlin.jvm.functions.Function2 {
    /**
     * Any value other than 0 to 3 reaches the dialog branch, not only 4.
     */
    public final int classId;
    public final String label;
    public final Object intArg;
    /**
     * The changed mask captured at construction; every branch uses it in place of the value
     * Compose passes to invoke.
     */
    public final int onSelect;
    /**
     * Holds categories in mode 0, onClick in mode 1, subtitle in mode 2, and firstArg from the
     * general constructor.
     */
    public final Object viewModel;
    public final Object secondLambda;
    public final Object secondIntArg;
    public final Object lastArg;

    /**
     * Fixes classId at 1; gateViewModel goes into secondIntArg and content into lastArg, and the
     * MembershipGate branch casts both back.
     */
    public MultiScreenContent(String label, kotlin.jvm.functions.Function0 onClick, Modifier.Companion modifier, PaywallReason reason, MembershipGateViewModel gateViewModel, ComposableLambda content, int changed) {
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
     * For classId 3, thirdArg must be a String, firstArg a List and fourthArg a RelaxationType.
     * For a classId outside 0 to 3, the comment above the dialog call gives the required types. A
     * mismatch throws ClassCastException in invoke.
     */
    public MultiScreenContent(String label, String secondLabel, Object thirdArg, Object firstArg, Object fourthArg, kotlin.jvm.functions.Function0 lastAction, int changed, int classId) {
        this.classId = classId;
        this.label = label;
        this.intArg = secondLabel;
        this.secondLambda = thirdArg;
        this.viewModel = firstArg;
        this.secondIntArg = fourthArg;
        this.lastArg = lastAction;
        this.onSelect = changed;
    }

    /**
     * Fixes classId at 2. songId is stored in intArg and subtitle in viewModel, and the branch
     * passes them back in the order title, songId, subtitle.
     */
    public MultiScreenContent(String title, String songId, String subtitle, kotlin.jvm.functions.Function0 onBack, AudioPlayerViewModel playerViewModel, GBTAudioTokenViewModel tokenViewModel, int changed) {
        this.classId = 2;
        this.label = title;
        this.intArg = songId;
        this.viewModel = subtitle;
        this.secondLambda = onBack;
        this.secondIntArg = playerViewModel;
        this.lastArg = tokenViewModel;
        this.onSelect = changed;
    }

    /**
     * Fixes classId at 0. The fields are shuffled (seed in label, lastUsed in intArg, key in
     * lastArg), yet the branch calls CategoryChips in this constructor's parameter order.
     */
    public MultiScreenContent(List categories, String seed, kotlin.jvm.functions.Function1 onSelected, String lastUsed, Modifier key, kotlin.jvm.functions.Function1 onChanged, int changed) {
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
        switch (classId) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(onSelect | 1);
                List secColor1Dark = (List) viewModel;
                String primaryDark = label;
                kotlin.jvm.functions.Function1 secColor1Light = (kotlin.jvm.functions.Function1) secondLambda;
                String surfaceLight = (String) intArg;
                Modifier primaryLight = (Modifier) lastArg;
                kotlin.jvm.functions.Function1 onSurfaceLight = (kotlin.jvm.functions.Function1) secondIntArg;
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
                // intArg is cast to Modifier.Companion here, matching the type the constructor
                // accepted; the final 0 is passed as a fixed int.
                MembershipGateKt.MembershipGate(modifier1, (kotlin.jvm.functions.Function0) viewModel, (Modifier.Companion) key, sk, gateViewModel, (kotlin.jvm.functions.Function2) intent, composer2, updateChangedFlags2, 0);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(onSelect | 1);
                String surfaceLight2 = label;
                String primaryDark2 = (String) viewModel;
                String secColor1Dark2 = (String) intArg;
                kotlin.jvm.functions.Function0 color2 = (kotlin.jvm.functions.Function0) secondLambda;
                Object surfaceDark = secondIntArg;
                GBTAudioTokenViewModel primaryLight2 = (GBTAudioTokenViewModel) lastArg;
                // secondIntArg is cast to AudioPlayerViewModel at the call, so this branch needs
                // the playerViewModel stored by the mode 2 constructor.
                AudioPlayerScreenKt.GBTAudioPlayerScreen(surfaceLight2, secColor1Dark2, primaryDark2, color2, ((AudioPlayerViewModel) surfaceDark), primaryLight2, composer3, updateChangedFlags3, 0);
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
                kotlin.jvm.functions.Function0 onAction = (kotlin.jvm.functions.Function0) lastArg;
                // Arguments go out as label, secondLabel, thirdArg, firstArg, fourthArg,
                // lastAction, which reorders the general constructor's parameters: firstArg,
                // stored in viewModel, becomes the fourth argument.
                RelaxationHubScreenKt.RelaxHubCard(inflation, usageCount, changedValues, cooldownConfig, nodeMappings, onAction, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(onSelect | 1);
                String modifier = (String) intArg;
                kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) secondIntArg;
                kotlin.jvm.functions.Function0 onConfirm = (kotlin.jvm.functions.Function0) lastArg;
                // thirdArg must be a kotlin.jvm.functions.Function1, while firstArg, fourthArg and lastAction must be
                // kotlin.jvm.functions.Function0 callbacks.
                TodayScreenComponents.MealLevelPickerDialog(label, modifier, (kotlin.jvm.functions.Function1) secondLambda, (kotlin.jvm.functions.Function0) viewModel, onDismiss, onConfirm, composer5, updateChangedFlags5);
                return Unit.INSTANCE;
        }
    }
}
