/*
 * Continuation for LanguageManager.setLanguage. On resume it stores the result, sets the sign bit
 * of label to mark a resumed call, and calls setLanguage again with null arguments and itself.
 */
package app.i18n;

import android.content.Context;

public final class StateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final LanguageManager scope;
    public int label;
    public Object result;
    public LanguageManager owner;
    public Context context;
    public String key;

    public StateContinuation(LanguageManager languageManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.scope = languageManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = this.label | Integer.MIN_VALUE;
        return this.scope.setLanguage(null, null, this);
    }
}
