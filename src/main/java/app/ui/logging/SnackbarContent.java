/*
 * Supplies the snackbar host slot for several screens. Every branch composes a SnackbarHost bound
 * to the one SnackbarHostState given at construction, so messages shown through that state appear
 * on whichever screen installed this lambda. The branches differ only in the trace key and label
 * used while a composition trace runs.
 */
package app.ui.logging;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SnackbarContent implements Function2 {

    /**
     * Chooses the branch: 0 bowel log, 1 meal log, 2 DormeTo, 3 recipes, 4 feedback, and any other
     * value invite friends.
     */
    public final int screenIndex;

    public final SnackbarHostState snackbarHostState;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Since every branch draws the same host, a wrong index changes only the trace label,
        // never what is shown. An index above 4, such as 9, lands in default.
        switch (this.screenIndex) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Skips when inputs are unchanged (low bits 2) and the composer allows it, leaving
                // the host as composed before.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Trace events are emitted only while tracing is active, so normal runs skip
                    // both calls.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1072754009, intValue, -1, "com.prirozo.app.ui.logging.BowelLogScreen.<anonymous> (BowelLogScreen.kt:142)");
                    }
                    // Only the host state is supplied, so the modifier and the snackbar slot keep
                    // their library defaults.
                    SnackbarHostKt.SnackbarHost(this.snackbarHostState, null, null, composer, 6, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1250213780, intValue2, -1, "com.prirozo.app.ui.logging.MealLogScreen.<anonymous> (MealLogScreen.kt:223)");
                    }
                    // Same host as the bowel log branch, shown under the meal log trace label.
                    SnackbarHostKt.SnackbarHost(this.snackbarHostState, null, null, composer2, 6, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1874195943, intValue3, -1, "com.prirozo.app.ui.logging.DormeToScreen.<anonymous> (DormeToScreen.kt:146)");
                    }
                    // The DormeTo screen's host, using the shared state and default layout.
                    SnackbarHostKt.SnackbarHost(this.snackbarHostState, null, null, composer3, 6, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                if ((intValue4 & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1550015212, intValue4, -1, "com.prirozo.app.ui.recipes.RecipesScreen.<anonymous> (RecipesScreen.kt:181)");
                    }
                    // Recipes screen host. It takes a package other than the logging screens but
                    // behaves the same.
                    SnackbarHostKt.SnackbarHost(this.snackbarHostState, null, null, composer4, 6, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Number) obj2).intValue();
                if ((intValue5 & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1380125032, intValue5, -1, "com.prirozo.app.ui.settings.FeedbackScreen.<anonymous> (FeedbackScreen.kt:208)");
                    }
                    // Feedback screen host, drawing whatever snackbar the shared state currently
                    // holds.
                    SnackbarHostKt.SnackbarHost(this.snackbarHostState, null, null, composer5, 6, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            // Catch-all branch, used for index 5 and any other value above 4.
            default:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Number) obj2).intValue();
                if ((intValue6 & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2012229259, intValue6, -1, "com.prirozo.app.ui.settings.InviteFriendsScreen.<anonymous> (InviteFriendsScreen.kt:174)");
                    }
                    // Invite friends screen host, the same call as the other branches.
                    SnackbarHostKt.SnackbarHost(this.snackbarHostState, null, null, composer6, 6, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
        }
    }

    /**
     * The caller picks the index, and with it the trace label, to match the screen that owns the
     * host state.
     */
    public SnackbarContent(SnackbarHostState snackbarHostState, int i) {
        this.screenIndex = i;
        this.snackbarHostState = snackbarHostState;
    }
}
