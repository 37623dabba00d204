/*
 * Turns a one-argument callback into a no-argument one: each invoke passes the captured article's
 * id to onArticleId and returns Unit.
 */
package app.ui.knowledge;

import com.prirozo.app.data.model.Article;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ArticleIdClick implements Function0 {
    public final int mode;
    public final Function1 onArticleId;
    public final Article article;

    public ArticleIdClick(Function1 onArticleId, Article article, int mode) {
        this.mode = mode;
        this.onArticleId = onArticleId;
        this.article = article;
    }

    @Override
    public final Object invoke() {
        // Case 0 and every other mode make the same call, so the mode value picks no different
        // work here.
        switch (this.mode) {
            case 0:
                this.onArticleId.invoke(this.article.getId());
                return Unit.INSTANCE;
            default:
                this.onArticleId.invoke(this.article.getId());
                return Unit.INSTANCE;
        }
    }
}
