/*
 * Restart body for two small composables, chosen by kind: kind 0 redraws a stat chip and kind 1 a
 * settings navigation row. Each constructor fixes the kind and fills shared fields whose types
 * differ per kind. invoke casts those fields back and passes them on with the current composer.
 */
package app.ui.logging;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.settings.SettingsComponentsKt;

public final class IconTextContent implements Function2 {
    public final int kind;
    /**
     * Holds a String for kind 0 and an ImageVector for kind 1.
     */
    public final Object icon;
    public final String text1;
    public final String text2;
    public final long color;
    /**
     * Holds a Modifier for kind 0 and a click Function0 for kind 1.
     */
    public final Object modifierOrAction;
    /**
     * Changed flags captured from the original call; flags2 is forwarded unchanged as the last
     * argument.
     */
    public final int flags;
    public final int flags2;

    public IconTextContent(String count, String label, String iconOrEmoji, long color, Modifier modifier, int flags, int flags2) {
        this.kind = 0;
        this.text1 = count;
        this.text2 = label;
        this.icon = iconOrEmoji;
        this.color = color;
        this.modifierOrAction = modifier;
        this.flags = flags;
        this.flags2 = flags2;
    }

    public IconTextContent(ImageVector icon, String title, String subtitle, long color, Function0 onClick, int flags, int flags2) {
        this.kind = 1;
        this.icon = icon;
        this.text1 = title;
        this.text2 = subtitle;
        this.color = color;
        this.modifierOrAction = onClick;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int $changed;
        switch (this.kind) {
            case 0:
                // The low bit is forced on before updateChangedFlags adjusts the stored flags for
                // the re-invocation.
                $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MealDashboardComponentsKt.statChip_uDo3WH8(this.text1, this.text2, (String) this.icon, this.color, (Modifier) this.modifierOrAction, composer, $changed, this.flags2);
                return Unit.INSTANCE;
            // Every kind other than 0 lands here, so it relies on the field layout set by the
            // second constructor.
            default:
                $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SettingsComponentsKt.SettingsRowNav_uDo3WH8((ImageVector) this.icon, this.text1, this.text2, this.color, (Function0) this.modifierOrAction, composer, $changed, this.flags2);
                return Unit.INSTANCE;
        }
    }
}
