/*
 * Composable top-bar content in three variants chosen by an int. Variants 0 and 1 turn the
 * selected date into a localized string, remembered until the date changes, then build a
 * TopAppBar. Its title is a header showing that string and the compact flag, and its navigation
 * slot is a button wired to the back callback. Variant 2 shows a support text button only on
 * compact layouts or when health data consent is missing.
 */
package app.ui.logging;

import app.ui.achievements.ScreenContentLambda;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import app.i18n.LanguageManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.Unit;

import app.ui.settings.SettingsStateAction;
import app.ui.settings.SupportComposableSingletons;
import app.ui.settings.SupportState;

import app.i18n.Localizer;

public final class TopBarContent implements Function2 {

    /**
     * A MutableLongState of epoch millis for variants 0 and 1, and a State holding SupportState
     * for variant 2.
     */
    public final State dateMillisState;

    /**
     * Compact layout flag. Variants 0 and 1 pass it to the header, and variant 2 uses it to force
     * the button on.
     */
    public final boolean isCompact;

    /**
     * Holds the back callback (Function0) for variants 0 and 1 and a MutableState for variant 2.
     * The casts below rely on which constructor filled it.
     */
    public final Object onBackOrState;

    // 0: bowel log top bar, 1: meal log top bar, 2: customer support text button
    public final int variant;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        State state = this.dateMillisState;
        boolean z = this.isCompact;
        Object obj3 = this.onBackOrState;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-149586583, intValue, -1, "com.prirozo.app.ui.logging.BowelLogScreen.<anonymous> (BowelLogScreen.kt:144)");
                    }
                    composer.startReplaceGroup(-1302669219);
                    // Using the long value as the key means the date is formatted again only when
                    // the selected day's millis change.
                    boolean dateChanged = composer.changed(((MutableLongState) state).getLongValue());
                    Object objRememberedValue = composer.rememberedValue();
                    // Formatting also happens on first composition, when nothing has been
                    // remembered yet.
                    if (dateChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                        // The pattern comes from Localizer and the locale from LanguageManager, so
                        // the title follows the app language, not only the device locale.
                        objRememberedValue = new SimpleDateFormat(Localizer.localize(""), LanguageManager.INSTANCE.resolveLocale()).format(new Date(((MutableLongState) state).getLongValue()));
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    String str = (String) objRememberedValue;
                    composer.endReplaceGroup();
                    // The title slot gets the compact flag and the formatted date. The navigation
                    // slot wraps the back callback in ScreenContentLambda with code 17.
                    AppBarKt.TopAppBar_GHTll3U((Function2) ComposableLambdaKt.rememberComposableLambda(-312802003, true, new BowelLogContent(z, str), composer, 54), null, (Function2) ComposableLambdaKt.rememberComposableLambda(1901581615, true, new ScreenContentLambda(17, (Function0) obj3), composer, 54), null, 0.0f, null, null, null, composer, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-273548842, intValue2, -1, "com.prirozo.app.ui.logging.MealLogScreen.<anonymous> (MealLogScreen.kt:225)");
                    }
                    composer2.startReplaceGroup(-2005317063);
                    // Same rule as variant 0: the title string is rebuilt only when the date value
                    // changes.
                    boolean dateChanged = composer2.changed(((MutableLongState) state).getLongValue());
                    Object objRememberedValue2 = composer2.rememberedValue();
                    if (dateChanged || objRememberedValue2 == Composer.Companion.getEmpty()) {
                        objRememberedValue2 = new SimpleDateFormat(Localizer.localize(""), LanguageManager.INSTANCE.resolveLocale()).format(new Date(((MutableLongState) state).getLongValue()));
                        composer2.updateRememberedValue(objRememberedValue2);
                    }
                    String str2 = (String) objRememberedValue2;
                    composer2.endReplaceGroup();
                    // The title calls MealLogHeaderContent directly, and the navigation slot uses
                    // ScreenContentLambda code 19 with the back callback.
                    AppBarKt.TopAppBar_GHTll3U((Function2) ComposableLambdaKt.rememberComposableLambda(533237914, true, (Function2) (c, ch) -> { MealLogHeaderContentKt.MealLogHeaderContent(z, str2, (Composer) c, 0); return Unit.INSTANCE; }, composer2, 54), null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1908219876, true, new ScreenContentLambda(19, (Function0) obj3), composer2, 54), null, 0.0f, null, null, null, composer2, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2131688900, intValue3, -1, "com.prirozo.app.ui.settings.CustomerSupportScreen.<anonymous> (CustomerSupportScreen.kt:533)");
                    }
                    // The button shows when the layout is compact or consent has not been given.
                    // On a wide layout with consent granted, nothing is drawn.
                    if (z || !((SupportState) state.getValue()).getHealthDataConsent()) {
                        composer3.startReplaceGroup(557589528);
                        Object objRememberedValue3 = composer3.rememberedValue();
                        // The click action is created once and reused on every recomposition,
                        // because the MutableState it wraps is the same object for the life of
                        // this lambda.
                        if (objRememberedValue3 == Composer.Companion.getEmpty()) {
                            // SettingsStateAction with code 1 is given the screen's MutableState,
                            // which the button click acts on.
                            objRememberedValue3 = new SettingsStateAction((MutableState) obj3, 1);
                            composer3.updateRememberedValue(objRememberedValue3);
                        }
                        composer3.endReplaceGroup();
                        // The button label comes from the shared textButtonContent lambda, so this
                        // variant supplies only the click action.
                        ButtonKt.TextButton((Function0) objRememberedValue3, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) SupportComposableSingletons.textButtonContent, composer3, 805306374, 510);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
        }
        return unit;
    }

    /**
     * Used for variants 0 and 1. The state must be the date's MutableLongState and the last object
     * the back callback.
     */
    public TopBarContent(MutableLongState mutableLongState, boolean z, Function0 composeNodeFactory, int i) {
        this.variant = i;
        this.dateMillisState = mutableLongState;
        this.isCompact = z;
        this.onBackOrState = composeNodeFactory;
    }

    /**
     * Fixes variant 2. The state must hold a SupportState and the mutable state is what the
     * button's action works on.
     */
    public TopBarContent(boolean z, State state, MutableState mutableState) {
        this.variant = 2;
        this.isCompact = z;
        this.dateMillisState = state;
        this.onBackOrState = mutableState;
    }
}
