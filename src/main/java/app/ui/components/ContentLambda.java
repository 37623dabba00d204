package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.ui.onboarding.JourneyDietScreensKt;

/**
 * Restart lambda that re-invokes a composable with its captured arguments: kind 0 renders
 * FodmapRiskBadge, any other kind JourneyPageHeader.
 */
public final class ContentLambda implements Function2 {
    // Selects which of the merged composable lambdas this instance runs.
    public final int kind;
    public final Object arg;
    public final int changed;
    public final boolean compact;
    public final int extra;
    public final String text;

    public ContentLambda(String text, Object arg, boolean compact, int changed, int extra, int kind) {
        this.kind = kind;
        this.text = text;
        this.arg = arg;
        this.compact = compact;
        this.changed = changed;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // arg must be a Modifier.Companion here and an Function0 in the other branch, or the
                // cast throws; changed | 1 sets the force bit so the re-call does not skip.
                RiskBadges.FodmapRiskBadge(this.text, (Modifier.Companion) this.arg, this.compact, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.extra);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                JourneyDietScreensKt.JourneyPageHeader(this.text, (Function0) this.arg, this.compact, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.extra);
                return Unit.INSTANCE;
            }
        }
    }
}
