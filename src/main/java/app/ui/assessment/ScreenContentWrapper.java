/*
 * Re-runs one of six screen composables with arguments it captured earlier, chosen by the kind
 * field. Each instance stores those arguments in generic fields whose meaning depends on kind, and
 * invoke casts them back before the call. A constructor and the kind it sets must therefore agree
 * with the casts in the matching case. Each call passes the saved change flags marked as forced.
 */
package app.ui.assessment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import app.ui.challenge.ChallengeComposables2;
import app.ui.challenge.ChallengeGroup;
import app.ui.components.ColorUtils;
import app.ui.settings.ProfileDetailScreenKt;
import app.ui.settings.SettingsComponentsKt;
import app.ui.today.TodayScreenComponents;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ScreenContentWrapper implements kotlin.jvm.functions.Function2 {
    /**
     * These three fields hold differently typed arguments per kind; for example content is a
     * Function0 for kind 1 but a composable lambda for kinds 2 and 3.
     */
    public final Object callback;
    public final Object content;
    /**
     * For kinds 0, 1, 4 and the default case this carries the saved change flags; for kinds 2 and
     * 3 index carries them and this value goes in as the target's last argument.
     */
    public final int flags;
    public final int index;
    public final int kind;
    public final Object target;

    /**
     * Fixes kind to 4, so invoke calls PlanProgressAdjustmentDialog with index, the reasons
     * string, then the two callbacks.
     */
    public ScreenContentWrapper(int index, String reasons, Function0 onSeeOtherRecipes, Function2 onViewUpgradeMethods, int flags) {
        this.kind = 4;
        this.index = index;
        this.target = reasons;
        this.callback = onSeeOtherRecipes;
        this.content = onViewUpgradeMethods;
        this.flags = flags;
    }

    /**
     * Fixes kind to 1; todayRecipe goes in content and onViewInspiration in callback, matching the
     * order WashoutDayCard takes them.
     */
    public ScreenContentWrapper(ChallengeGroup group, int todayDay, Function0 todayRecipe, Function1 onViewInspiration, int flags) {
        this.kind = 1;
        this.target = group;
        this.index = todayDay;
        this.content = todayRecipe;
        this.callback = onViewInspiration;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int $dirty;
        switch (this.kind) {
            case 0:
                Composer $composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Setting the lowest bit marks the call as forced, so the re-run composable does
                // not skip; updateChangedFlags then adjusts the flags before they are passed on.
                $dirty = this.flags | 1;
                WeeklyAssessmentScreenKt.DimensionSlider((DimensionDef) this.target, this.index, (Function1) this.callback, (Integer) this.content, $composer, RecomposeScopeImplKt.updateChangedFlags($dirty));
                return Unit.INSTANCE;
            case 1:
                Composer $composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                $dirty = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ChallengeComposables2.WashoutDayCard((ChallengeGroup) this.target, this.index, (Function0) this.content, (Function1) this.callback, $composer2, $dirty);
                return Unit.INSTANCE;
            case 2:
                Composer $composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                $dirty = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                ColorUtils.SectionCard((String) this.target, (Function0) this.callback, (Function2) (ComposableLambda) this.content, $composer3, $dirty, this.flags);
                return Unit.INSTANCE;
            case 3:
                Composer $composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                $dirty = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                ProfileDetailScreenKt.ProfileRow((String) this.target, (String) this.callback, (ComposableLambda) this.content, $composer4, $dirty, this.flags);
                return Unit.INSTANCE;
            case 4:
                Composer $composer5 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                $dirty = this.flags | 1;
                SettingsComponentsKt.PlanProgressAdjustmentDialog(this.index, (String) this.target, (Function0) this.callback, (Function2) this.content, $composer5, RecomposeScopeImplKt.updateChangedFlags($dirty));
                return Unit.INSTANCE;
            // Any kind other than 0 to 4 lands here and calls PhaseInfoSheet, so a new kind needs
            // its own case above this one.
            default:
                Composer $composer6 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                $dirty = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                TodayScreenComponents.PhaseInfoSheet((String) this.target, this.index, (String) this.callback, (Function0) this.content, $composer6, $dirty);
                return Unit.INSTANCE;
        }
    }

    public ScreenContentWrapper(Object target, int index, Object callback, Object content, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.callback = callback;
        this.content = content;
        this.flags = flags;
    }

    /**
     * With kind 2 or 3, the casts in invoke match this argument order: a title string, a callback
     * and composable content.
     */
    public ScreenContentWrapper(String target, Object callback, ComposableLambda content, int index, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
        this.content = content;
        this.index = index;
        this.flags = flags;
    }
}
