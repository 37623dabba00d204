/*
 * One Function2 class backs three composable bodies and picks among them by the kind fixed at
 * construction: lambda4 has kind 0, lambda5 has kind 1 and weeklyTitle has kind 2. Each branch
 * applies the same skip test on the low two bits of changed. Each also brackets its work with
 * trace events under its own key, and only while tracing is active. ProgressComposableSingletons
 * wraps lambda4 and lambda5, and WeeklyComposableSingletons wraps weeklyTitle.
 */
package app.ui.progress;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.i18n.Localizer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ProgressTextLambda implements Function2 {
    public static final ProgressTextLambda lambda4 = new ProgressTextLambda(0);
    public static final ProgressTextLambda lambda5 = new ProgressTextLambda(1);
    public static final ProgressTextLambda weeklyTitle = new ProgressTextLambda(2);
    // Selects which composable body this instance runs
    public final int kind;

    public ProgressTextLambda(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        // Accepts any Number as the changed flags and returns the Unit that the typed invoke
        // produces.
        return invoke((Composer) obj, ((Number) obj2).intValue());
    }

    public final Unit invoke(Composer $composer, int $changed) {
        // Only 0 and 1 have their own cases. Kind 2, and any other int passed to the constructor,
        // falls to default.
        switch (this.kind) {
            case 0: {
                Composer composer = $composer;
                int i = $changed;
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(318354037, i, -1, "com.prirozo.app.ui.progress.ComposableSingletons$ProgressScreenKt.lambda-4.<anonymous> (ProgressScreen.kt:676)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = $composer;
                int i2 = $changed;
                if ((i2 & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1311416403, i2, -1, "com.prirozo.app.ui.progress.ComposableSingletons$ProgressScreenKt.lambda-5.<anonymous> (ProgressScreen.kt:707)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer3 = $composer;
                int i3 = $changed;
                if ((i3 & 3) != 2 || !composer3.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        // The key -2044587604 is the same one WeeklyComposableSingletons.lambda1
                        // uses to wrap this instance.
                        ComposerKt.traceEventStart(-2044587604, i3, -1, "com.prirozo.app.ui.progress.ComposableSingletons$WeeklyReportScreenKt.lambda-1.<anonymous> (WeeklyReportScreen.kt:384)");
                    }
                    // The mask 131070 is 2^17 - 2, with bits 1 through 16 set, so all sixteen
                    // parameters after the text take their defaults and only the localized title
                    // is supplied. The two zeros before the mask are the changed arguments.
                    TextKt.Text__4IGK_g(Localizer.localize("本周周报"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // This branch is reached only when the low two bits of changed are 2 and the
                    // composer is skipping, so the title stays as last composed.
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
