package com.prirozo.app;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;

import app.i18n.Localizer;
import kotlin.Unit;

/**
 * The update and session dialogs' button labels that ComposableSingletons wraps once (row content:
 * scope, composer, changed flags): the optional update's two buttons, the required update's button
 * and the expired session's button.
 */
public final class ButtonContentHolder implements kotlin.jvm.functions.Function3 {
    public static final ButtonContentHolder primaryContent = new ButtonContentHolder("立即更新");
    public static final ButtonContentHolder secondaryContent = new ButtonContentHolder("稍后再说");
    public static final ButtonContentHolder tertiaryContent = new ButtonContentHolder("立即更新");
    public static final ButtonContentHolder quinaryContent = new ButtonContentHolder("重新登录");

    public final String label;

    public ButtonContentHolder(String label) {
        this.label = label;
    }

    @Override
    public final Object invoke(Object scope, Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = ((Number) obj2).intValue();
        if ((flags & 17) != 16 || !composer.getSkipping()) {
            TextKt.Text__4IGK_g(Localizer.localize(this.label), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
