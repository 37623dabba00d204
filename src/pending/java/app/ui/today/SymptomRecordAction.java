package app.ui.today;

import com.prirozo.app.data.local.entity.DormeToEntity;

import composefn.ComposeNodeFactory;
import composefn.ValueCallback;
import kotlin.Unit;

public final class SymptomRecordAction implements ComposeNodeFactory {
    public final int which;
    public final boolean useDirect;
    public final ComposeNodeFactory onDirect;
    public final ValueCallback onSelect;
    public final DormeToEntity entity;

    public SymptomRecordAction(boolean useDirect, ComposeNodeFactory composeNodeFactory, ValueCallback valueCallback, DormeToEntity dormeToEntity, int which) {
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
                // useDirect routes to onDirect; otherwise the entity's id goes to onSelect. This
                // branch reads the id directly, so it needs a non-null entity.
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
                    // Here a missing entity sends a null id to onSelect.
                    onSelect.invoke(entity != null ? entity.getId() : null);
                } else {
                    onDirect.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
