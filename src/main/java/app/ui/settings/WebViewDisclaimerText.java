/*
 * Stateless Compose content lambda, shared through the INSTANCE singleton, that shows a fixed
 * disclaimer string after passing it through Localizer.localize. The text is padded on every side
 * by the theme's medium spacing and drawn in onSurface color with bodyMedium style. Its trace key
 * 893730961 is the same key WebViewLambdas uses when it wraps this instance.
 */
package app.ui.settings;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import app.i18n.Localizer;
import kotlin.Unit;
import app.ui.components.ThemeSpacingAccessKt;

/* compiled from: WebViewScreen.kt */
public final class WebViewDisclaimerText implements Function2 {
    /**
     * A single shared instance is enough because the lambda captures nothing.
     */
    public static final WebViewDisclaimerText INSTANCE = new WebViewDisclaimerText();

    public WebViewDisclaimerText() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        return invoke((Composer) composer, ((Number) obj).intValue());
    }

    public final Unit invoke(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(893730961, i, -1, "com.prirozo.app.ui.settings.ComposableSingletons$WebViewScreenKt.lambda-1.<anonymous> (WebViewScreen.kt:273)");
        }
        // Localization runs on every execution of this body, and the padding comes from
        // ThemeSpacingAccessKt's medium spacing rather than a fixed dp value.
        TextKt.Text__4IGK_g(Localizer.localize("⚠️ 安和助手是辅助管理工具，不能替代医生诊断和专业医疗建议。如有严重症状，请立即就医。"), PaddingKt.padding_3ABfNKs(Modifier.Companion, ThemeSpacingAccessKt.getSpacing(MaterialTheme.INSTANCE, composer, MaterialTheme.$stable).getMedium_D9Ej5fM()), MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSurface_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyMedium(), composer, 0, 0, 65528);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
