package app.history.ui;

import com.prirozo.app.data.local.entity.BowelLogEntity;

import j2.a_2;
import j2.c_2;

import kotlin.Unit;

/**
 * Calls callback with the bowel log's id when invoked with no arguments.
 */
public final class BowelLogIdCallback implements a_2 {
    public final int variant;
    public final c_2 callback;
    public final BowelLogEntity entity;

    public BowelLogIdCallback(c_2 valueCallback, BowelLogEntity bowelLogEntity, int variant) {
        this.variant = variant;
        this.callback = valueCallback;
        this.entity = bowelLogEntity;
    }

    // Passes the bowel log's id to the callback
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
