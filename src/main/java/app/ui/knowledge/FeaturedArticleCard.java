/*
 * Holds every argument of one call to ArticleDetailScreenKt.ArticleBody and repeats that call when
 * Compose invokes it with a composer. The padding, article, expanded flag and index are forwarded
 * unchanged and in constructor order. So are the four no-argument callbacks, the one-argument
 * onSelect callback and the ArticleAudioState. Only the changed flags are recomputed on each
 * replay.
 */
package app.ui.knowledge;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.prirozo.app.data.model.Article;

import kotlin.Unit;

public final class FeaturedArticleCard implements kotlin.jvm.functions.Function2 {
    public final PaddingValues padding;
    public final Article article;
    public final boolean expanded;
    public final int index;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function0 onLongClick;
    public final ArticleAudioState actions;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function0 onShare;
    /**
     * Changed flags from the original call; bit 0 is set on them and the result is normalized with
     * updateChangedFlags before reuse.
     */
    public final int flags;

    public FeaturedArticleCard(PaddingValues padding, Article article, boolean expanded, int index, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onLongClick, ArticleAudioState actions, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 onShare, int flags) {
        this.padding = padding;
        this.article = article;
        this.expanded = expanded;
        this.index = index;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.actions = actions;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.onShare = onShare;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        kotlin.jvm.functions.Function1 onSelect = this.onSelect;
        kotlin.jvm.functions.Function0 onShare = this.onShare;
        ArticleDetailScreenKt.ArticleBody(this.padding, this.article, this.expanded, this.index, this.onClick, this.onLongClick, this.actions, this.onDismiss, onSelect, onShare, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
