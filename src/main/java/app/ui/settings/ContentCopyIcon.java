/*
 * Draws the filled content-copy icon tinted onPrimaryContainer, using the string resource
 * R.string.copied as its accessibility description. The single INSTANCE holds no state. The
 * untyped invoke unboxes the change mask, runs the typed invoke, which draws or skips, and returns
 * Unit.
 */
package app.ui.settings;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ContentCopyKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.prirozo.app.R;

import kotlin.Unit;

public final class ContentCopyIcon implements kotlin.jvm.functions.Function2 {
    public static final ContentCopyIcon INSTANCE = new ContentCopyIcon();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-928080751, i, -1, "com.prirozo.app.ui.settings.ComposableSingletons$CreatorProgramScreenKt.lambda-11.<anonymous> (CreatorProgramScreen.kt:496)");
        }
        // The description comes from stringResource rather than Localizer, so it follows Android
        // resource localization. The tint is read from the current color scheme on each
        // composition.
        IconKt.Icon_ww6aTOc(ContentCopyKt.getContentCopy(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.copied, composer, 0), null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnPrimaryContainer_0d7_KjU(), composer, 0, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
