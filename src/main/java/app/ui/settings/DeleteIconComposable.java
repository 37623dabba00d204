/*
 * Draws the filled DeleteOutline icon with the literal "删除会话" passed through
 * StringResources.localize as its content description. Its INSTANCE is the body that
 * SupportComposableSingletons.lambda3 wraps under the key 1681160127, which it also traces.
 */
package app.ui.settings;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DeleteOutlineKt;
import androidx.compose.material3.IconKt;

import kotlin.jvm.functions.Function2;
import app.i18n.StringResources;
import kotlin.Unit;

public final class DeleteIconComposable implements Function2 {
    public static final DeleteIconComposable INSTANCE = new DeleteIconComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int i = ((Number) obj2).intValue();
        // When the low two changed bits are 2 and the composer is skipping, skipToGroupEnd keeps
        // the previous icon instead of redrawing it.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(1681160127, i, -1, "com.example.app.ui.settings.ComposableSingletons$CustomerSupportScreenKt.lambda-3.<anonymous> (CustomerSupportScreen.kt:399)");
            }
            // The default mask 12 sets bits 2 and 3, so Icon replaces the null modifier and the 0L
            // tint with its own defaults.
            IconKt.Icon_ww6aTOc(DeleteOutlineKt.getDeleteOutline(Icons.Filled.INSTANCE), StringResources.localize("删除会话"), null, 0L, composer, 0, 12);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
