package app.ui.settings;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The share button's label, under the name the invite page's singleton holder (SettingsComposables) reads; the function of the same name draws it. */
public final class ShareToFriendsButtonContent implements Function3<RowScope, Composer, Integer, Unit> {
    public static final ShareToFriendsButtonContent INSTANCE = new ShareToFriendsButtonContent();

    private ShareToFriendsButtonContent() {
    }

    @Override
    public Unit invoke(RowScope scope, Composer composer, Integer changed) {
        ShareToFriendsButtonContentKt.ShareToFriendsButtonContent(scope, composer, changed & 14);
        return Unit.INSTANCE;
    }
}
