/*
 * Composable content lambda that draws an article's category label. It uses the article's own
 * label text, or a localized form of its category when that text is null. The label is shown in
 * the theme's small label style and primary colour, with 8 dp horizontal and 3 dp vertical
 * padding. Compose calls it with a composer and a changed-flags integer, and it returns Unit.
 */
package app.ui.knowledge;

import android.content.Context;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import app.i18n.Localizer;

import com.prirozo.app.data.model.Article;

import kotlin.Unit;

public final class CategoryLabel implements kotlin.jvm.functions.Function2 {
    /**
     * The article whose label is shown; it is read again on each composition.
     */
    public final Article article;

    public CategoryLabel(Article article) {
        this.article = article;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // When the low two bits of the changed flags equal 2 and the composer reports that it may
        // skip, the whole body is skipped through skipToGroupEnd and nothing is redrawn.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-859792630, intValue, -1, "com.prirozo.app.ui.knowledge.FeaturedArticleCard.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (KnowledgeHubScreen.kt:560)");
            }
            Article article = this.article;
            String categoryLabel = article.getCategoryLabel();
            // A null label falls back to localizing the article's category value.
            if (categoryLabel == null) {
                Context context = Localizer.appContext;
                categoryLabel = Localizer.localize(article.getCategory());
            }
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int i = MaterialTheme.$stable;
            TextStyle labelSmall = materialTheme.getTypography(composer, i).getLabelSmall();
            long primary_0d7_KjU = materialTheme.getColorScheme(composer, i).getPrimary_0d7_KjU();
            // The trailing integers are Compose change and default bitmasks for Text's parameters,
            // so only the text, modifier, colour and style given here differ from Text's defaults.
            TextKt.Text__4IGK_g(categoryLabel, PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(8), Dp.constructor_impl(3)), primary_0d7_KjU, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 48, 0, 65528);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
