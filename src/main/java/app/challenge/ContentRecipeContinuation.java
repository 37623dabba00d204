/*
 * Resumption frame for ContentRepository.loadRecipes. Its L$3 slot is typed RecipeIndex, the
 * holder of the static recipe-position maps. Resuming saves the result in L$0 and re-enters
 * loadRecipes with itself.
 */
package app.challenge;

import com.prirozo.app.data.repository.ContentRepository;

public final class ContentRecipeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object L$0;
    public ContentRepository L$1;
    public String L$2;
    public RecipeIndex L$3;
    public int label;
    public final ContentRepository this$0;

    public ContentRecipeContinuation(ContentRepository contentRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = contentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadRecipes(this);
    }
}
