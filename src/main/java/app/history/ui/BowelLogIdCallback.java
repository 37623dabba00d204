/*
 * Zero-argument function that, when invoked, reads the id of the BowelLogEntity it was built with,
 * passes that id to the stored one-argument callback, and returns Unit.
 */
package app.history.ui;

import com.prirozo.app.data.local.entity.BowelLogEntity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class BowelLogIdCallback implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final BowelLogEntity entity;

    public BowelLogIdCallback(Function1 valueCallback, BowelLogEntity bowelLogEntity, int variant) {
        this.variant = variant;
        this.callback = valueCallback;
        this.entity = bowelLogEntity;
    }

    // Passes the bowel log's id to the callback
    @Override
    public final Object invoke() {
        // Both branches do the same work, so any variant value leads to the same call. The id is
        // read on each invoke, not at construction.
        switch (this.variant) {
            case 0:
                String id = this.entity.getId();
                this.callback.invoke(id);
                return Unit.INSTANCE;
            default:
                String id2 = this.entity.getId();
                this.callback.invoke(id2);
                return Unit.INSTANCE;
        }
    }
}
