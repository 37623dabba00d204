/*
 * Composable content lambda that draws an article's category as a small padded text chip. The text
 * is the article's own category label or, when that is null, the localized category value. Style
 * and color are read from the current MaterialTheme on each draw, so the chip follows theme
 * changes. Compose calls invoke with the composer and a changed bitmask, and the lambda either
 * draws or skips its whole group.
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

import com.prirozo.app.data.model.Article;

import kotlin.jvm.functions.Function2;

import app.i18n.Localizer;

import kotlin.Unit;

public final class ArticleCategoryLabel implements Function2 {
    public final Article article;

    public ArticleCategoryLabel(Article article) {
        this.article = article;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Draws unless the low two bits of changed equal 2 while the composer is skipping; e.g.
        // changed 2 with skipping true goes to skipToGroupEnd, while changed 3 always draws.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1959906673, changed, -1, "com.prirozo.app.ui.knowledge.HeroBlock.<anonymous>.<anonymous>.<anonymous> (ArticleDetailScreen.kt:310)");
            }
            Article article = this.article;
            String categoryLabel = article.getCategoryLabel();
            // A null label falls back to localizing the article's category value.
            if (categoryLabel == null) {
                Context context = Localizer.appContext;
                categoryLabel = Localizer.localize(article.getCategory());
            }
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int stable = MaterialTheme.$stable;
            TextStyle labelSmall = materialTheme.getTypography(composer, stable).getLabelSmall();
            long onPrimaryContainer = materialTheme.getColorScheme(composer, stable).getOnPrimaryContainer_0d7_KjU();
            // The chip text is padded 10 dp horizontally and 5 dp vertically.
            TextKt.Text__4IGK_g(categoryLabel, PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(10), Dp.constructor_impl(5)), onPrimaryContainer, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 48, 0, 65528);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
