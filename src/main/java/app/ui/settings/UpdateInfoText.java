/*
 * Supplies the text content for an app update notice, backed by one PaidSubscription whose
 * getInfo() provides the latest version and a release note. The variant chosen at construction
 * decides the body. Variant 0 fills a localized template with the latest version. Any other value
 * shows the release note, or a fallback message when the note is blank. Both bodies skip when the
 * composer allows it and otherwise draw a single Text with every other parameter at its default.
 */
package app.ui.settings;

import android.content.Context;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.base.StringUtils;
import app.challenge.PaidSubscription;
import app.i18n.Localizer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpdateInfoText implements Function2 {
    public final int variant;
    public final PaidSubscription info;

    /**
     * The arguments come in the opposite order to the fields.
     */
    public UpdateInfoText(PaidSubscription paidSubscription, int variant) {
        this.variant = variant;
        this.info = paidSubscription;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0: return invokeVariant0((Composer) obj, ((Number) obj2).intValue());
            default: return invokeVariant1((Composer) obj, ((Number) obj2).intValue());
        }
    }

    private Unit invokeVariant0(Composer composer, int i) {
        int i2 = i;
        if ((i2 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1730820386, i2, -1, "com.prirozo.app.ui.settings.MoreSettingsScreen.<anonymous> (MoreSettingsScreen.kt:426)");
            }
            Context context = Localizer.appContext;
            // Mask 131070 sets bits 1 to 16, so only the text argument is explicit.
            TextKt.Text__4IGK_g(Localizer.format("发现新版本 v{0}", this.info.getInfo().getLatest()), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    private Unit invokeVariant1(Composer composer, int i) {
        int i2 = i;
        if ((i2 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1071754305, i2, -1, "com.prirozo.app.ui.settings.MoreSettingsScreen.<anonymous> (MoreSettingsScreen.kt:428)");
            }
            PaidSubscription info = this.info;
            String text;
            // A release note that is not blank by StringUtils.isBlank is passed as the format
            // argument; a blank note falls back to the fixed localized message instead.
            if (!StringUtils.isBlank(info.getInfo().getReleaseNote())) {
                Context context = Localizer.appContext;
                text = Localizer.format("更新内容：\n{0}", info.getInfo().getReleaseNote());
            } else {
                text = Localizer.localize("建议更新到最新版本，获得更好的体验。");
            }
            TextKt.Text__4IGK_g(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
