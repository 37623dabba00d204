package app.ui.food;

import app.compose.LauncherCallback;
import app.contract.NoneValue;
import kotlin.jvm.functions.Function0;
import app.result.ResultHolder;

import kotlin.Unit;

/**
 * Both kinds behave the same. Each invoke hands the sink a fresh ResultHolder holding NoneValue.
 */
public final class SelectOptionCallback implements Function0 {
    public final int kind;
    public final LauncherCallback $sink;

    /**
     * The argument order is sink first, then kind. This is the reverse of the field order.
     */
    public SelectOptionCallback(LauncherCallback l_, int i) {
        this.kind = i;
        this.$sink = l_;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    NoneValue value = NoneValue.INSTANCE;
                    ResultHolder resultHolder = new ResultHolder();
                    resultHolder.value = value;
                    this.$sink.onResult(resultHolder);
                    return Unit.INSTANCE;
                }
            default:
                {
                    NoneValue value = NoneValue.INSTANCE;
                    ResultHolder resultHolder = new ResultHolder();
                    resultHolder.value = value;
                    this.$sink.onResult(resultHolder);
                    return Unit.INSTANCE;
                }
        }
    }
}
