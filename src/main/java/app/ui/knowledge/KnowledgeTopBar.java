/*
 * Composable content lambda for the knowledge hub screen's centered top app bar. It builds the
 * bar's colors from the current color scheme, supplies a shared title lambda and a navigation slot
 * that wraps the back-click callback, and tags the bar so UI tests can find it. Compose passes the
 * composer and a changed bitmask, and the group is skipped when those bits allow it.
 */
package app.ui.knowledge;

import app.ui.achievements.ScreenContentLambda;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class KnowledgeTopBar implements Function2 {
    public final Function0 onBackClick;

    public KnowledgeTopBar(Function0 onBackClick) {
        this.onBackClick = onBackClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skips only when the low two bits of changed are 2 and the composer is skipping; any
        // other combination, e.g. changed 3, redraws the bar.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1158095860, changed, -1, "com.prirozo.app.ui.knowledge.KnowledgeHubScreen.<anonymous> (KnowledgeHubScreen.kt:93)");
            }
            // UI tests can look the bar up by the string knowledge_top_bar, so renaming the tag
            // breaks those lookups.
            Modifier modifier = TestTagKt.testTag(Modifier.Companion, "knowledge_top_bar");
            TopAppBarDefaults defaults = TopAppBarDefaults.INSTANCE;
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int stable = MaterialTheme.$stable;
            // Only the container color (primaryContainer) and the fourth color argument
            // (onSurface) are set; the 0L slots are left to the library defaults.
            TopAppBarColors colors = defaults.centerAlignedTopAppBarColors_zjMxDiM(materialTheme.getColorScheme(composer, stable)
                    .getPrimaryContainer_0d7_KjU(), 0L, 0L, materialTheme.getColorScheme(composer, stable).getOnSurface_0d7_KjU(),
                    0L, composer, TopAppBarDefaults.$stable << 15, 22);
            // The navigation slot is a remembered composable lambda, so the same wrapper around
            // onBackClick is reused across recompositions rather than rebuilt on each one.
            AppBarKt.CenterAlignedTopAppBar_GHTll3U(KnowledgeHubLambdas.title, modifier,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(1167390021, true, new ScreenContentLambda(16, this.onBackClick), composer, 54),
                    null, 0.0F, null, colors, null, composer, 438, 184);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
