/*
 * Resumption frame for ContentRepository.loadFodmapFoods, with a repository slot and a string
 * slot. Resuming stores the result in L$0, sets label's sign bit and calls loadFodmapFoods again
 * with this object.
 */
package app.challenge;

import com.prirozo.app.data.repository.ContentRepository;

public final class ContentLoadContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object L$0;
    public ContentRepository L$1;
    public String L$2;
    public int label;
    public final ContentRepository this$0;

    public ContentLoadContinuation2(ContentRepository contentRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = contentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadFodmapFoods(this);
    }
}
