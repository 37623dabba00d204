/*
 * Re-invokes AccountCard with the exact arguments captured from an earlier call, for use when that
 * call's scope has to run again. The composer passed in is used, while the changed flags come from
 * the capture rather than from the caller.
 */
package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ContentWrapper implements Function2 {
    /**
     * The changed flags from the earlier call. OR-ing in 1 before updateChangedFlags sets the
     * force bit, so the card recomposes instead of skipping.
     */
    public final int $$changed;
    public final String $childRole;
    public final String $displayName;
    public final long $groupColor;
    public final Function0 $onAvatarCameraClick;
    public final Function0 $onAvatarClick;
    public final Function0 $onDisplayNameClick;
    public final String $profileId;
    public final String $subtitle;

    /**
     * Stores the arguments in the same order AccountCard takes them; the group color is kept as a
     * packed long color value.
     */
    public ContentWrapper(String str, String str2, String str3, long j, String str4, Function0 composeNodeFactory, Function0 composeNodeFactory2, Function0 composeNodeFactory3, int i) {
        this.$profileId = str;
        this.$displayName = str2;
        this.$subtitle = str3;
        this.$groupColor = j;
        this.$childRole = str4;
        this.$onAvatarClick = composeNodeFactory;
        this.$onAvatarCameraClick = composeNodeFactory2;
        this.$onDisplayNameClick = composeNodeFactory3;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Passes through all the captured callbacks, so clicks still reach the handlers from the
        // original call.
        SettingsComponentsKt.AccountCard(this.$profileId, this.$displayName, this.$subtitle, this.$groupColor, this.$childRole, this.$onAvatarClick, this.$onAvatarCameraClick, this.$onDisplayNameClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
