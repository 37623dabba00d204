/*
 * Restart lambda for composables that take one content slot. It keeps the slot lambda, the
 * original change flags and a kind number, and when Compose calls it with a composer it calls the
 * composable chosen by kind again. Kinds 0 to 3 each select one screen helper, and any other
 * value, negatives included, selects SettingsGroup.
 */
package com.prirozo.app;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import app.ui.settings.AboutScreenKt;
import app.ui.settings.ProfileDetailScreenKt;
import app.ui.settings.SettingsComponentsKt;

import kotlin.Unit;

public final class ComposableInvoker implements kotlin.jvm.functions.Function2 {

    /**
     * Slot content passed back unchanged: it is cast to Function2 for kinds 0 to 3 and to
     * Function3 for the SettingsGroup case.
     */
    public final ComposableLambda content;

    /**
     * Change flags from the first call. The second invoke argument is not read, so these stored
     * flags drive every restart.
     */
    public final int flags;

    public final int kind;

    public ComposableInvoker(ComposableLambda composableLambda, int flags, int kind) {
        this.kind = kind;
        this.content = composableLambda;
        this.flags = flags;
    }

    // kind selects which composable is restarted with the wrapped content
    @Override
    public final Object invoke(Object compose, Object changed) {
        switch (this.kind) {
            case 0:
                Composer it = (Composer) compose;
                // ORing in 1 sets the lowest bit of the stored flags before updateChangedFlags
                // adjusts them for the restarted call; every branch does the same.
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AppKt.MainTabStatusBarContainer((kotlin.jvm.functions.Function2) this.content, it, changed2);
                return Unit.INSTANCE;
            case 1:
                Composer it2 = (Composer) compose;
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                LanguageTransitionKt.LanguageTransitionHost((kotlin.jvm.functions.Function2) this.content, it2, changed3);
                return Unit.INSTANCE;
            case 2:
                Composer it3 = (Composer) compose;
                int changed4 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AboutScreenKt.InfoCard((kotlin.jvm.functions.Function2) this.content, it3, changed4);
                return Unit.INSTANCE;
            case 3:
                Composer it4 = (Composer) compose;
                int changed5 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ProfileDetailScreenKt.ProfileInfoCard((kotlin.jvm.functions.Function2) this.content, it4, changed5);
                return Unit.INSTANCE;
            default:
                Composer it5 = (Composer) compose;
                int changed6 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SettingsComponentsKt.SettingsGroup((kotlin.jvm.functions.Function3) this.content, it5, changed6);
                return Unit.INSTANCE;
        }
    }
}
