/*
 * Callback that reports a DormeToEntity choice. Depending on useDirect, it either runs onDirect
 * with no argument or passes the entity's id to onSelect.
 */
package app.ui.today;

import com.prirozo.app.data.local.entity.DormeToEntity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SymptomRecordAction implements Function0 {
    public final int which;
    public final boolean useDirect;
    public final Function0 onDirect;
    public final Function1 onSelect;
    public final DormeToEntity entity;

    /**
     * composeNodeFactory becomes onDirect and valueCallback becomes onSelect, while the last
     * argument picks the branch taken in invoke.
     */
    public SymptomRecordAction(boolean useDirect, Function0 composeNodeFactory, Function1 valueCallback, DormeToEntity dormeToEntity, int which) {
        this.which = which;
        this.useDirect = useDirect;
        this.onDirect = composeNodeFactory;
        this.onSelect = valueCallback;
        this.entity = dormeToEntity;
    }

    @Override
    public final Object invoke() {
        switch (which) {
            case 0:
                // This case reads the id without a null check, so it needs a non-null entity
                // whenever useDirect is false.
                if (!useDirect) {
                    String id = this.entity.getId();
                    onSelect.invoke(id);
                } else {
                    onDirect.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (!useDirect) {
                    DormeToEntity entity = this.entity;
                    // Any other which value accepts a null entity and then sends null to onSelect.
                    // When useDirect is true, both cases ignore the entity.
                    onSelect.invoke(entity != null ? entity.getId() : null);
                } else {
                    onDirect.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
