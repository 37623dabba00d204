/*
 * Holds the suspension state for GBTAudioTokenViewModel.fetchTokenSuspend. The L$ and J$ fields
 * keep a view model, three strings and two longs across a suspension, and label records where to
 * resume.
 */
package app.ui.settings;

import com.prirozo.app.ui.settings.GBTAudioTokenViewModel;
import kotlin.coroutines.Continuation;

public final class FetchAudioTokenContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object L$0;
    public GBTAudioTokenViewModel L$1;
    public String L$2;
    public String L$3;
    public String L$4;
    public long J$0;
    public long J$1;
    public int label;
    public final GBTAudioTokenViewModel this$0;

    public FetchAudioTokenContinuation(GBTAudioTokenViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // The sign bit marks this as a resumption; fetchTokenSuspend is then called again with
        // null for both leading arguments and this object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchTokenSuspend(null, null, this);
    }
}
