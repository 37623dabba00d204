/*
 * Binds a navigation callback to a fixed index so the pair can be passed wherever a no-argument
 * action is expected. Calling invoke maps the index to one argument, hands it to the callback and
 * returns Unit.
 */
package app.ui.loghub;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/** Invokes the callback with the value selected by routeIndex. */
public final class TabRouteAction implements Function0 {

    public final Function1 onNavigate;
    /**
     * Indices 0 to 6 select named routes; for example, 4 sends "food". Any index outside 0 to 9
     * falls to the default and sends "skip".
     */
    public final int routeIndex;

    public TabRouteAction(Function1 valueCallback, int routeIndex) {
        this.routeIndex = routeIndex;
        this.onNavigate = valueCallback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.routeIndex) {
            case 0:
                this.onNavigate.invoke("meal_dashboard");
                return Unit.INSTANCE;
            case 1:
                this.onNavigate.invoke("symptom_log");
                return Unit.INSTANCE;
            case 2:
                this.onNavigate.invoke("bowel_log");
                return Unit.INSTANCE;
            case 3:
                this.onNavigate.invoke("today");
                return Unit.INSTANCE;
            case 4:
                this.onNavigate.invoke("food");
                return Unit.INSTANCE;
            case 5:
                this.onNavigate.invoke("challenge");
                return Unit.INSTANCE;
            case 6:
                this.onNavigate.invoke("settings");
                return Unit.INSTANCE;
            case 7:
                this.onNavigate.invoke("");
                return Unit.INSTANCE;
            case 8:
                this.onNavigate.invoke("");
                return Unit.INSTANCE;
            case 9:
                // This case passes the boxed integer 0 rather than a string, so the callback must
                // accept non-String arguments.
                this.onNavigate.invoke(0);
                return Unit.INSTANCE;
            default:
                this.onNavigate.invoke("skip");
                return Unit.INSTANCE;
        }
    }
}
