/*
 * Zero-argument function that, when invoked, reads the id of the DormeToEntity it was built with,
 * passes that id to the stored one-argument callback, and returns Unit.
 */
package app.history.ui;

import com.prirozo.app.data.local.entity.DormeToEntity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class DormeToIdCallback implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final DormeToEntity entity;

    public DormeToIdCallback(Function1 valueCallback, DormeToEntity dormeToEntity, int variant) {
        this.variant = variant;
        this.callback = valueCallback;
        this.entity = dormeToEntity;
    }

    // Passes the symptom log's id to the callback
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
