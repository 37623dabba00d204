package app.ui.settings;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The invite rules card, under the name the invite page's singleton holder (SettingsComposables) reads; the function of the same name draws it. */
public final class InviteFriendsSurfaceItem implements Function3<LazyItemScope, Composer, Integer, Unit> {
    public static final InviteFriendsSurfaceItem INSTANCE = new InviteFriendsSurfaceItem();

    private InviteFriendsSurfaceItem() {
    }

    @Override
    public Unit invoke(LazyItemScope scope, Composer composer, Integer changed) {
        InviteFriendsSurfaceItemKt.InviteFriendsSurfaceItem(scope, composer, changed & 14);
        return Unit.INSTANCE;
    }
}
