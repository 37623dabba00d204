/*
 * Re-runs a PasswordScreensKt.PasswordField call with a fixed set of arguments on whatever
 * composer invoke receives. The constructor captures the eleven call arguments plus the two
 * changed masks and the default mask. invoke forwards the arguments in the same order, so each
 * replay matches the recorded call.
 */
package app.ui.settings;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SettingsItemComposable implements Function2 {
    public final String $title;
    public final int $iconRes;
    public final String $subtitle;
    public final String $tag;
    public final boolean $enabled;
    public final Function1 $onClick;
    public final Function0 $onLongClick;
    public final Modifier $modifier;
    public final Function0 $trailingContent;
    public final Function0 $trailingIcon;
    public final boolean $showDivider;
    public final int $changed;
    public final int $changed1;
    public final int $default;

    /**
     * iconRes is the eighth parameter. The ninth and tenth functions go to $trailingIcon and
     * $trailingContent in that order, unlike the field declaration order.
     */
    public SettingsItemComposable(String str, String str2, String str3, boolean z, Function1 valueCallback2, Function0 composeNodeFactory, Modifier modifier, int i, Function0 composeNodeFactory2, Function0 composeNodeFactory3, boolean z2, int changed, int changed1, int defaults) {
        this.$title = str;
        this.$subtitle = str2;
        this.$tag = str3;
        this.$enabled = z;
        this.$onClick = valueCallback2;
        this.$onLongClick = composeNodeFactory;
        this.$modifier = modifier;
        this.$iconRes = i;
        this.$trailingIcon = composeNodeFactory2;
        this.$trailingContent = composeNodeFactory3;
        this.$showDivider = z2;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // OR-ing 1 sets the lowest changed bit, which in Compose forces the replayed body to run
        // instead of skipping; for example, $changed 0 goes in as 1. $changed1 is adjusted without
        // that bit, and $default is passed as it is.
        final int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        final int i1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
        boolean z2 = this.$showDivider;
        final int i2 = this.$default;
        PasswordScreensKt.PasswordField(this.$title, this.$subtitle, this.$tag, this.$enabled, this.$onClick, this.$onLongClick, this.$modifier, this.$iconRes, this.$trailingIcon, this.$trailingContent, z2, composer, i, i1, i2);
        return Unit.INSTANCE;
    }
}
