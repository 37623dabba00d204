package app.ui.settings;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The copy-code button's label, under the name the invite page's singleton holder (SettingsComposables) reads; the function of the same name draws it. */
public final class CopyInviteCodeButtonContent implements Function3<RowScope, Composer, Integer, Unit> {
    public static final CopyInviteCodeButtonContent INSTANCE = new CopyInviteCodeButtonContent();

    private CopyInviteCodeButtonContent() {
    }

    @Override
    public Unit invoke(RowScope scope, Composer composer, Integer changed) {
        CopyInviteCodeButtonContentKt.CopyInviteCodeButtonContent(scope, composer, changed & 14);
        return Unit.INSTANCE;
    }
}
