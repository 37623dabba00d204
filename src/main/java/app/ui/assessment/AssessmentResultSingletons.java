/*
 * Holds two shared composable bodies for the assessment result screen that take no captured
 * arguments, chosen by variant. lambda1 (variant 0) draws one localized text, and lambda5 (any
 * other variant) draws nothing between its trace markers. Both use the same skip check: the second
 * argument is the changed bitmask, and the body is bypassed with skipToGroupEnd when its low two
 * bits equal 2 and the composer is skipping. Tracing runs only while a trace is in progress, and
 * every start is paired with an end.
 */
package app.ui.assessment;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import app.i18n.Localizer;

import kotlin.Unit;

public final class AssessmentResultSingletons implements Function2 {
    /**
     * One preallocated instance per variant, so a use site can reuse the same object instead of
     * allocating a new one.
     */
    public static final AssessmentResultSingletons lambda1 = new AssessmentResultSingletons(0);
    public static final AssessmentResultSingletons lambda5 = new AssessmentResultSingletons(1);
    public final int variant;

    public AssessmentResultSingletons(final int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        Composer composer2;
        int intValue;
        String localize;
        switch (this.variant) {
            case 0: {
                composer2 = (Composer)composer;
                intValue = ((Number)changed).intValue();
                // Example: changed = 2 while the composer is skipping takes the else branch. A
                // changed value of 0, 1 or 3, or a composer that is not skipping, runs the body.
                if ((intValue & 0x3) != 0x2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1503135617, intValue, -1, "com.prirozo.app.ui.assessment.ComposableSingletons$AssessmentResultScreenKt.lambda-1.<anonymous> (AssessmentResultScreen.kt:106)");
                    }
                    // The key goes through Localizer, so the text shown depends on that lookup and
                    // not on this literal.
                    localize = Localizer.localize("\u8bc4\u4f30\u7ed3\u679c");
                    TextKt.Text__4IGK_g(localize, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                composer2 = (Composer)composer;
                intValue = ((Number)changed).intValue();
                if ((intValue & 0x3) != 0x2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1607808963, intValue, -1, "com.prirozo.app.ui.assessment.ComposableSingletons$AssessmentResultScreenKt.lambda-5.<anonymous> (AssessmentResultScreen.kt:346)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
