/*
 * Iterates the nodes of a ListHolder's SparseList by position, allowing one remove after each
 * next.
 */
package navigation;

import java.util.Iterator;
import java.util.NoSuchElementException;

import markers.CollectionMarker;
import sparse.SparseList;
import sparse.SparseMarkers;

public final class ItemIterator implements Iterator, CollectionMarker {
    public final ListHolder owner;
    public int index;
    public boolean canRemove;

    public ItemIterator(ListHolder list) {
        this.owner = list;
        this.index = -1;
    }

    @Override
    public final boolean hasNext() {
        // index starts at -1, so the first hasNext checks position 0 against size().
        return this.index + 1 < this.owner.nodes.size();
    }

    @Override
    public final Object next() {
        if (!this.hasNext()) throw new NoSuchElementException();
        this.canRemove = true;
        ListNode node;
        node = (ListNode) this.owner.nodes.valueAt(++this.index);
        return node;
    }

    @Override
    public final void remove() {
        if (!this.canRemove)
            throw new IllegalStateException("You must call next() before you can remove an element");
        ListHolder list = this.owner;
        int ptr = this.index;
        SparseList list2 = list.nodes;
        ((ListNode) list2.valueAt(ptr)).parent = null;
        int curptr = this.index;
        // Removal marks the slot DELETED and sets garbage instead of shifting values; the node's
        // parent is cleared before that.
        if (list2.values[curptr] != SparseMarkers.DELETED) {
            list2.values[curptr] = SparseMarkers.DELETED;
            list2.garbage = true;
        }
        // Stepping index back makes next() ask for the same position again: after next() at 2,
        // remove leaves 1 and the following next() requests 2.
        this.index--;
        this.canRemove = false;
    }
}
