/*
 * Mutable holder pairing a name with its own list, empty at creation.
 */
package navigation;

import java.util.ArrayList;

public final class NamedItems {
    public String name;
    public final ArrayList items = new ArrayList();
}
