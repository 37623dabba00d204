/*
 * Supplies top-bar and icon-button content for several screens, chosen by caseId. Case 0 builds a
 * TopAppBar with SymptomHeaderText as title and a navigation slot wrapping onBack. Case 1 is an
 * IconButton that calls onBack and shows PasswordVisibilityIcon. Any case above 2 builds a
 * TopAppBar with deleteAccountTitle whose navigation slot is a new case-2 instance, and case 2 is
 * that IconButton. Every case runs the same skip check and trace start and end around its body.
 */
package app.ui.logging;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.settings.ComposableSingletons3;
import app.ui.settings.PasswordVisibilityIcon;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ScreenContentLambda implements Function2 {
    public final int caseId;
    /**
     * onBack is the click action in cases 1 and 2; case 0 and the default case only pass it on to
     * the navigation content they build.
     */
    public final Function0 onBack;
    /**
     * readOnly goes to SymptomHeaderText in case 0 and to PasswordVisibilityIcon in case 1, and
     * disables the button in case 2.
     */
    public final boolean readOnly;

    public ScreenContentLambda(Function0 onBack, boolean readOnly, int caseId) {
        this.caseId = caseId;
        this.onBack = onBack;
        this.readOnly = readOnly;
    }

    /**
     * Always yields case 0.
     */
    public ScreenContentLambda(boolean readOnly, Function0 onBack) {
        this.caseId = 0;
        this.readOnly = readOnly;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.caseId) {
            case 0: {
                Composer composer = (Composer) composerObj;
                int intValue = ((Number) changedObj).intValue();
                // Low mask bits of 2 mean nothing changed and no force, so a skipping composer
                // keeps the previous output; this check repeats in each case.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1809502295, intValue, -1, "com.samplehealth.app.ui.logging.DormeToScreen.<anonymous> (DormeToScreen.kt:148)");
                }
                // rememberComposableLambda keeps one lambda per key across recompositions and
                // swaps in the new body, so the captured readOnly and onBack stay current without
                // new slots.
                AppBarKt.TopAppBar_GHTll3U((Function2) ComposableLambdaKt.rememberComposableLambda(1494824301, true, new SymptomHeaderText(this.readOnly, 0), composer, 54), null, (Function2) ComposableLambdaKt.rememberComposableLambda(-230017937, true, new app.ui.achievements.ScreenContentLambda(20, this.onBack), composer, 54), null, 0.0f, null, null, null, composer, 390, 250);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObj;
                int intValue = ((Number) changedObj).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(156349916, intValue, -1, "com.samplehealth.app.ui.settings.PasswordField.<anonymous>.<anonymous> (ChangePasswordScreen.kt:408)");
                }
                ComposableLambda visibilityIcon = ComposableLambdaKt.rememberComposableLambda(1382633657, true, new PasswordVisibilityIcon(this.readOnly), composer, 54);
                // The default mask 30 (binary 11110) includes bit 2, so the false passed for
                // enabled is ignored and IconButton's default applies.
                IconButtonKt.IconButton(this.onBack, null, false, null, null, (Function2) visibilityIcon, composer, 196608, 30);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObj;
                int intValue = ((Number) changedObj).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(582643471, intValue, -1, "com.samplehealth.app.ui.settings.DeleteAccountScreen.<anonymous>.<anonymous> (DeleteAccountScreen.kt:180)");
                }
                boolean enabled = !this.readOnly;
                // Here the default mask is 26 (binary 11010), which leaves bit 2 clear, so enabled
                // takes !readOnly: readOnly true disables the button.
                IconButtonKt.IconButton(this.onBack, null, enabled, null, null, (Function2) ComposableSingletons3.deleteAccountNavigationIcon, composer, 196608, 26);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                int intValue = ((Number) changedObj).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1468524727, intValue, -1, "com.samplehealth.app.ui.settings.DeleteAccountScreen.<anonymous> (DeleteAccountScreen.kt:177)");
                }
                // The nested case-2 instance gets onBack and readOnly unchanged, and its key
                // matches the trace key that case 2 reports.
                AppBarKt.TopAppBar_GHTll3U((Function2) ComposableSingletons3.deleteAccountTitle, null, (Function2) ComposableLambdaKt.rememberComposableLambda(582643471, true, new ScreenContentLambda(this.onBack, this.readOnly, 2), composer, 54), null, 0.0f, null, null, null, composer, 390, 250);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
