/*
 * Zero-argument function that, when invoked, reads the id of its MealLogEntity, passes it to the
 * stored one-argument callback, and returns Unit.
 */
package app.history.ui;

import com.prirozo.app.data.local.entity.MealLogEntity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class MealLogIdCallback implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final MealLogEntity entity;

    public MealLogIdCallback(Function1 valueCallback, MealLogEntity mealLogEntity, int variant) {
        this.variant = variant;
        this.callback = valueCallback;
        this.entity = mealLogEntity;
    }

    // Passes the meal log's id to the callback
    @Override
    public final Object invoke() {
        // All three branches are identical, so variant 0, variant 1 and any other value give the
        // same call. The id is read on each invocation rather than captured when the object is
        // built.
        switch (this.variant) {
            case 0:
                String id = this.entity.getId();
                this.callback.invoke(id);
                return Unit.INSTANCE;
            case 1:
                String id2 = this.entity.getId();
                this.callback.invoke(id2);
                return Unit.INSTANCE;
            default:
                String id3 = this.entity.getId();
                this.callback.invoke(id3);
                return Unit.INSTANCE;
        }
    }
}
