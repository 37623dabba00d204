package app.ui.knowledge;

import com.prirozo.app.data.model.Article;

import kotlin.Unit;

public final class ArticleIdClick implements j2.a_2 {
    public final int mode;
    public final j2.c_2 onArticleId;
    public final Article article;

    public ArticleIdClick(j2.c_2 onArticleId, Article article, int mode) {
        this.mode = mode;
        this.onArticleId = onArticleId;
        this.article = article;
    }

    @Override
    public final Object invoke() {
        // Both modes pass the article id to the same callback, so the mode value never changes the
        // outcome.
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
