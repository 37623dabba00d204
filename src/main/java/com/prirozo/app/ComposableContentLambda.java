/*
 * Re-enters one of four composables with arguments captured when the object was built. invoke
 * picks a branch by variant and casts target to the argument type that branch needs. It then
 * passes flag and a recomputed change mask to SyncSystemBars, imagePreviewArea,
 * CurrentContractCard or ConditionalContent. The mask comes from the stored changed value, not
 * from the flags the composer passes in, so the captured value must be the one recorded from the
 * original call.
 */
package com.prirozo.app;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function2;

import app.ui.food.FoodPhotoRecognizeScreenKt;

import kotlin.Unit;

import app.ui.membership.AutoRenewalScreens;

import app.data.payment.PapStatusResponse;

import widgets.ConditionalContentKt;

public final class ComposableContentLambda implements Function2 {
    public final int variant;
    public final Object target;
    public final boolean flag;
    /**
     * Change flags recorded from the original call. Each branch sets bit 0 on them before handing
     * them to updateChangedFlags, so a stored 4 becomes 5.
     */
    public final int changed;

    public ComposableContentLambda(int changeFlags, boolean isEnabled, int discriminator, Object content) {
        variant = discriminator;
        target = content;
        flag = isEnabled;
        changed = changeFlags;
    }

    /**
     * Fixes variant at 3, which no case matches, so objects built here always take the default
     * branch and render ConditionalContent with the given lambda.
     */
    public ComposableContentLambda(boolean flag, ComposableLambda composable, int changedFlags) {
        this(changedFlags, flag, 3, composable);
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // Any variant other than 0, 1 or 2 falls to the default branch, which expects target to be
        // a ComposableLambda. A target of the wrong type for its branch throws ClassCastException
        // at the cast. The second argument to invoke is only cast and never read.
        switch (variant) {
            case 0: {
                Composer composer2 = (Composer) composer;
                ((Integer) changedFlags).intValue();
                Unit unit = Unit.INSTANCE;
                Object target = this.target;
                boolean isDark = flag;
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                int flags2 = MainActivity.$stable;
                ((MainActivity) target).SyncSystemBars(isDark, composer2, changedFlags2);
                return unit;
            }
            case 1: {
                ((Integer) changedFlags).getClass();
                Object previewImage = target;
                boolean showPicker = flag;
                int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                FoodPhotoRecognizeScreenKt.imagePreviewArea((Bitmap) previewImage, showPicker, (Composer) composer, changedFlags3);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer3 = (Composer) composer;
                ((Integer) changedFlags).intValue();
                Unit unit = Unit.INSTANCE;
                Object papStatus = target;
                boolean isLoading = flag;
                int changedFlags4 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                AutoRenewalScreens.CurrentContractCard((PapStatusResponse) papStatus, isLoading, composer3, changedFlags4);
                return unit;
            }
            default: {
                ((Integer) changedFlags).getClass();
                Object content = target;
                boolean isActive = flag;
                int changedFlags5 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ConditionalContentKt.ConditionalContent(isActive, (ComposableLambda) content, (Composer) composer, changedFlags5);
                return Unit.INSTANCE;
            }
        }
    }
}
