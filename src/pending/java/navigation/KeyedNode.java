/*
 * ListNode whose equality requires the other object to be a KeyedNode and to pass ListNode
 * equality.
 */
package navigation;

public final class KeyedNode extends ListNode {
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || (!(other instanceof KeyedNode))) return false;
        if (!super.equals(other)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // Multiplies by 961, which is 31 * 31; a base hash of 2 becomes 1922.
        result = result * 961;
        return result;
    }

    public KeyedNode(NodeSource token) {
        super(token);
    }
}
