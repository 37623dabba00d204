/*
 * Immutable pairing of a route string with a FabContent target.
 */
package navigation;

public final class RouteEntry {
    public final String route;
    public final FabContent target;

    public RouteEntry(String route, FabContent target) {
        this.route = route;
        this.target = target;
    }
}
