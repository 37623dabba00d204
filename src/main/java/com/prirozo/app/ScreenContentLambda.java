/*
 * Supplies composable content for two unrelated screens, chosen by which constructor built the
 * object. The first constructor records variant 0 with an activity and a boolean, and the second
 * records variant 1 with a State and a boolean. Variant 0 syncs the system bars and then hosts the
 * activity content inside a language transition. Variant 1 shows one of three localized consent
 * texts.
 */
package com.prirozo.app;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

import app.i18n.Localizer;

import kotlin.Unit;

import app.ui.settings.SupportState;

public final class ScreenContentLambda implements Function2 {
    public final int variant;
    public final Object target;
    /**
     * For variant 0 this value is forwarded to SyncSystemBars. For variant 1 it chooses between
     * the two texts shown once consent is given.
     */
    public final boolean condition;

    public ScreenContentLambda(MainActivity activity, boolean isDark) {
        variant = 0;
        target = activity;
        condition = isDark;
    }

    public ScreenContentLambda(boolean showWarning, State isUpdatingAlbumArt) {
        variant = 1;
        condition = showWarning;
        target = isUpdatingAlbumArt;
    }

    @Override
    public final Object invoke(Object composer, Object flag) {
        switch (variant) {
            case 0: {
                Composer composerInstance = (Composer) composer;
                int changed = ((Number) flag).intValue();
                if ((changed & 3) == 2 && composerInstance.getSkipping()) {
                    composerInstance.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1671108190, changed, -1, "com.prirozo.app.MainActivity.onCreate.<anonymous>.<anonymous> (MainActivity.kt:102)");
                    }
                    Object target = this.target;
                    boolean isLight = condition;
                    ((MainActivity) target).SyncSystemBars(isLight, composerInstance, 0);
                    // The activity content lambda is remembered under a fixed key, so the same
                    // composable lambda is reused across recompositions; SyncSystemBars runs
                    // before it in the same pass.
                    LanguageTransitionKt.LanguageTransitionHost((kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(896099708, true, MainActivityContentKt.ActivityContentLambda((MainActivity) target, 0), composerInstance, 54), composerInstance, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composerInstance = (Composer) composer;
                int changed = ((Number) flag).intValue();
                if ((changed & 3) == 2 && composerInstance.getSkipping()) {
                    composerInstance.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-57474617, changed, -1, "com.prirozo.app.ui.settings.CustomerSupportScreen.<anonymous> (CustomerSupportScreen.kt:513)");
                    }
                    boolean isLight = condition;
                    Object target = this.target;
                    // Reading the State's value during composition subscribes this lambda to it,
                    // so a consent change recomposes the text. Without consent the first text
                    // shows whatever the flag is; with consent, a true flag shows the second text
                    // and false the third. The State must hold a SupportState, or the cast throws.
                    TextKt.Text__4IGK_g(!((SupportState) ((State) target).getValue()).getHealthDataConsent() ? Localizer.localize("为处理本次咨询，你可主动提供健康信息供客服查看。内容会上传并保存在服务器，仅供你和客服查看，存在隐私泄露风险。删除本会话可撤回同意。") : isLight ? Localizer.localize("已同意提供健康信息。发送前可撤回同意。") : Localizer.localize("已同意提供健康信息。信息上传和保存可能带来隐私泄露风险；可删除本会话撤回同意。"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerInstance, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
