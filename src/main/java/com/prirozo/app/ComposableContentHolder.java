/*
 * Holds three fixed dialog texts, each a two-argument function of a Composer and its changed
 * flags. Calling one either draws its text with the default Text settings or skips past its group
 * when recomposition allows it.
 */
package com.prirozo.app;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

/**
 * The same dialogs' fixed texts that ComposableSingletons wraps once (composer, changed flags): the
 * required update's title and the expired session's title and message.
 */
public final class ComposableContentHolder implements kotlin.jvm.functions.Function2 {
    public static final ComposableContentHolder quaternaryContent = new ComposableContentHolder("需要更新");
    public static final ComposableContentHolder senaryContent = new ComposableContentHolder("登录已过期");
    public static final ComposableContentHolder septenaryContent = new ComposableContentHolder("请重新登录");

    public final String text;

    public ComposableContentHolder(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = ((Number) obj2).intValue();
        // Only the low two flag bits are tested. Value 2 means nothing changed, so while the
        // composer is skipping, the earlier output is kept; any other value draws the text anew.
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            TextKt.Text__4IGK_g(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
