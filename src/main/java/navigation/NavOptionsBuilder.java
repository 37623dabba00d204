/*
 * Collects navigation options: a pop-up target set by id or by route, plus inclusive and saveState
 * flags read back from a PopUpToBuilder that the caller's callback configures.
 */
package navigation;

import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;

public final class NavOptionsBuilder {
    public int popUpToId;
    public final NavOptionsState options;
    public String popUpToRoute;
    public boolean popUpToInclusive;
    public boolean popUpToSaveState;
    public boolean launchSingleTop;
    public boolean restoreState;

    /**
     * The state object starts with -1 for its pop-up id and both animations, and this builder's
     * own id starts at -1; the two methods below never touch the state object.
     */
    public NavOptionsBuilder() {
        NavOptionsState builder = new NavOptionsState();
        builder.popUpToId = -1;
        builder.enterAnim = -1;
        builder.exitAnim = -1;
        this.options = builder;
        this.popUpToId = -1;
    }

    public final void popUpToId(int destinationId, Function1 builder) {
        this.popUpToId = destinationId;
        this.popUpToInclusive = false;
        PopUpToBuilder popUpToBuilder = new PopUpToBuilder();
        builder.invoke(popUpToBuilder);
        this.popUpToInclusive = popUpToBuilder.inclusive;
        this.popUpToSaveState = popUpToBuilder.saveState;
    }

    public final void popUpToRoute(String route, Function1 builder) {
        // isBlank rejects empty and whitespace-only routes such as "  "; an accepted route also
        // resets popUpToId to -1, whereas popUpToId(int) leaves any stored route in place.
        if (StringsKt.isBlank(route)) {
            throw new IllegalArgumentException("Cannot pop up to an empty route");
        }
        this.popUpToRoute = route;
        this.popUpToId = -1;
        this.popUpToInclusive = false;

        PopUpToBuilder b =
                new PopUpToBuilder();
        builder.invoke(b);
        this.popUpToInclusive = b.inclusive;
        this.popUpToSaveState = b.saveState;
    }
}
