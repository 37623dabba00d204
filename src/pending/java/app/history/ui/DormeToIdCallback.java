package app.history.ui;

import com.prirozo.app.data.local.entity.DormeToEntity;

import j2.a_2;
import j2.c_2;

import kotlin.Unit;

/**
 * Calls callback with the symptom log's id when invoked with no arguments.
 */
public final class DormeToIdCallback implements a_2 {
    public final int variant;
    public final c_2 callback;
    public final DormeToEntity entity;

    public DormeToIdCallback(c_2 valueCallback, DormeToEntity dormeToEntity, int variant) {
        this.variant = variant;
        this.callback = valueCallback;
        this.entity = dormeToEntity;
    }

    // Passes the symptom log's id to the callback
    @Override
    public final Object invoke() {
        // Both branches are identical, so variant does not change behavior; any nonzero value
        // takes default.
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
