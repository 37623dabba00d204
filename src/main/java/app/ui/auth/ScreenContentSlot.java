/*
 * Replays one of six small composables with arguments captured at construction: AuthConsentText,
 * MealList, TimestampRow, BottomTabItem, AssessmentStep or SettingsRowSwitch. Five generic fields
 * are reused with different types per variant. Four constructors fix the variant themselves, and
 * the last takes it as an argument for variants 0 and 2. invoke casts each field back by $variant,
 * so a mismatched layout fails with ClassCastException.
 */
package app.ui.auth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.ui.logging.TimestampRowKt;
import app.ui.meals.MealListKt;
import app.pointer.BottomBarKt;
import app.ui.onboarding.AssessmentStepKt;
import app.ui.settings.SettingsComponentsKt;

import java.time.Instant;
import java.util.List;

import kotlin.Unit;

public final class ScreenContentSlot implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // 0: consent text, 1: meal list, 2: timestamp row, 3: bottom tab item, 4: assessment step, 5: settings switch row
    public final int $variant;
    /**
     * By variant 0 to 5: $leading is a Function1, onItemClick, an Instant, the icon, the title or
     * onCheckedChange. $content is the AuthColors, the item list, a String, the label, the content
     * lambda or the icon. $callback holds a Function0 except in variant 5, where it holds the
     * title. $trailing is a Function0, onItemLongClick, a Modifier.Companion, a Modifier, the
     * button text or the subtitle.
     */
    public final Object $leading;
    public final Object $content;
    /**
     * Carries each variant's one boolean argument: checked, loading, selected or enabled.
     */
    public final boolean $checked;
    public final Object $callback;
    public final Object $trailing;
    public final int $$changed;

    public ScreenContentSlot(ImageVector icon, String label, boolean selected, kotlin.jvm.functions.Function0 onClick, Modifier modifier, int changed) {
        this.$variant = 3;
        this.$leading = icon;
        this.$content = label;
        this.$checked = selected;
        this.$callback = onClick;
        this.$trailing = modifier;
        this.$$changed = changed;
    }

    /**
     * This layout differs from the others: the icon goes to $content, the title to $callback and
     * the listener to $leading.
     */
    public ScreenContentSlot(ImageVector icon, String title, boolean checked, kotlin.jvm.functions.Function1 onCheckedChange, String subtitle, int changed) {
        this.$variant = 5;
        this.$content = icon;
        this.$callback = title;
        this.$checked = checked;
        this.$leading = onCheckedChange;
        this.$trailing = subtitle;
        this.$$changed = changed;
    }

    public ScreenContentSlot(String title, kotlin.jvm.functions.Function3 content, boolean enabled, String buttonText, kotlin.jvm.functions.Function0 onNext, int changed) {
        this.$variant = 4;
        this.$leading = title;
        this.$content = content;
        this.$checked = enabled;
        this.$trailing = buttonText;
        this.$callback = onNext;
        this.$$changed = changed;
    }

    public ScreenContentSlot(List items, boolean loading, kotlin.jvm.functions.Function0 onRetry, kotlin.jvm.functions.Function1 onItemClick, kotlin.jvm.functions.Function1 onItemLongClick, int changed) {
        this.$variant = 1;
        this.$content = items;
        this.$checked = loading;
        this.$callback = onRetry;
        this.$leading = onItemClick;
        this.$trailing = onItemLongClick;
        this.$$changed = changed;
    }

    /**
     * General constructor for variants 0 and 2. callback must be a Function0 in both. leading,
     * content and trailing must match what invoke casts for the given variant, for example an
     * Instant, a String and a Modifier.Companion for variant 2.
     */
    public ScreenContentSlot(boolean checked, Object leading, Object content, kotlin.jvm.functions.Function0 callback, Object trailing, int changed, int variant) {
        this.$variant = variant;
        this.$checked = checked;
        this.$leading = leading;
        this.$content = content;
        this.$callback = callback;
        this.$trailing = trailing;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$variant) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // Bit 0 forces the repeated call instead of letting it skip; every branch
                    // starts this way.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    AuthUi.AuthConsentText(this.$checked, (kotlin.jvm.functions.Function1) this.$leading, (AuthColors) this.$content, (kotlin.jvm.functions.Function0) this.$callback, (kotlin.jvm.functions.Function0) this.$trailing, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    kotlin.jvm.functions.Function1 onItemClick = (kotlin.jvm.functions.Function1) this.$leading;
                    kotlin.jvm.functions.Function1 onItemLongClick = (kotlin.jvm.functions.Function1) this.$trailing;
                    // MealList gets the list, the loading flag and the retry action, then both
                    // item callbacks.
                    MealListKt.MealList((List) this.$content, this.$checked, (kotlin.jvm.functions.Function0) this.$callback, onItemClick, onItemLongClick, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) obj;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.$callback;
                    // Variant 2 requires exactly a Modifier.Companion here, while variant 3
                    // accepts any Modifier.
                    Modifier.Companion modifier = (Modifier.Companion) this.$trailing;
                    TimestampRowKt.TimestampRow(this.$checked, (Instant) this.$leading, (String) this.$content, onClick, modifier, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) obj;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.$callback;
                    Modifier modifier = (Modifier) this.$trailing;
                    BottomBarKt.BottomTabItem((ImageVector) this.$leading, (String) this.$content, this.$checked, onClick, modifier, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) obj;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    String buttonText = (String) this.$trailing;
                    kotlin.jvm.functions.Function0 onNext = (kotlin.jvm.functions.Function0) this.$callback;
                    AssessmentStepKt.AssessmentStep((String) this.$leading, (kotlin.jvm.functions.Function3) this.$content, this.$checked, buttonText, onNext, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            // Any variant outside 0 to 4 is treated as the settings switch row.
            default:
                {
                    Composer composer = (Composer) obj;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    kotlin.jvm.functions.Function1 onCheckedChange = (kotlin.jvm.functions.Function1) this.$leading;
                    String subtitle = (String) this.$trailing;
                    // The title is read back from $callback, where the variant 5 constructor put
                    // it.
                    SettingsComponentsKt.SettingsRowSwitch((ImageVector) this.$content, (String) this.$callback, this.$checked, onCheckedChange, subtitle, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
