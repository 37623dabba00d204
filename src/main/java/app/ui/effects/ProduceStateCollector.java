/*
 * Feeds each value a flow emits into a ProduceStateScope, so the produced Compose state holds the
 * latest emission.
 */
package app.ui.effects;

import androidx.compose.runtime.ProduceStateScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ProduceStateCollector implements FlowCollector {
    // Selects which of the merged collectors this instance stands for.
    public final int kind;
    public final ProduceStateScope scope;

    public ProduceStateCollector(ProduceStateScope produceStateScope, int kind) {
        this.kind = kind;
        this.scope = produceStateScope;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Both kinds set the value and return Unit at once, so emit never suspends and the
        // continuation goes unused.
        switch (this.kind) {
            case 0:
                this.scope.setValue(obj);
                return Unit.INSTANCE;
            default:
                this.scope.setValue(obj);
                return Unit.INSTANCE;
        }
    }
}
