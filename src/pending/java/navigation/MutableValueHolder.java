/*
 * setValue writes the value both to its own field and to a ValueCell, marking the cell changed.
 */
package navigation;

import state.ValueCell;

public final class MutableValueHolder {
    public Object value;
    public final ValueCell state;

    public MutableValueHolder() {
        this.state = new ValueCell(0);
    }

    public final void setValue(Object value) {
        this.value = value;
        this.state.value = value;
        this.state.changed = true;
    }
}
