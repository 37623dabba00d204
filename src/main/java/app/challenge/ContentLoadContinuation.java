/*
 * Resume frame for ContentRepository.loadArticles: on resume it saves the incoming value, sets the
 * resume flag in label and re-enters loadArticles with itself. Its return value goes straight
 * back, so a suspension marker reaches the caller unchanged.
 */
package app.challenge;

import com.prirozo.app.data.repository.ContentRepository;

import java.util.LinkedHashMap;

public final class ContentLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public ContentRepository repositoryRef;

    public final ContentRepository repository;

    public LinkedHashMap values;

    public Object result;

    public int label;

    public String key;

    public ContentLoadContinuation(ContentRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is the Kotlin coroutine resume flag.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadArticles(this);
    }
}
