/*
 * Coroutine body that turns a route string into one UI action: it either navigates the given
 * controller to one of four screens or sets a flag that shows the log hub. create copies the
 * captured route, controller and state into a new instance, invoke builds that instance and runs
 * it, and invokeSuspend does the work without suspending. A single invoke call therefore finishes
 * the whole effect.
 */
package com.prirozo.app;

import androidx.navigation.NavHostController;
import androidx.compose.runtime.MutableState;

import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RouteNavigationEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final NavHostController navigator;

    public final MutableState<Boolean> logHubVisible;

    public final String route;

    public RouteNavigationEffect(String route, NavHostController navigator, MutableState<Boolean> mutableState, Continuation continuation) {
        // The arity of 2 passed to super matches the two-argument invoke below.
        super(2, continuation);
        this.route = route;
        this.navigator = navigator;
        this.logHubVisible = mutableState;
    }

    @Override
    public final Continuation create(Object completion, Continuation continuation) {
        // The completion value is ignored; only the three captured fields carry over, so every run
        // starts from the same inputs.
        return new RouteNavigationEffect(route, navigator, logHubVisible, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RouteNavigationEffect) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Opens the screen named by the route; "log_hub" shows the log hub instead
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(result);
        String str = this.route;
        if (str != null) {
            // The hash cases narrow the choice and each equals check confirms it, so a different
            // string with the same hash falls through to break and does nothing. A null route, or
            // any route other than these five, also leaves both navigation and state untouched.
            switch (str.hashCode()) {
                case -1459403730:
                    if (str.equals("symptom_log")) {
                        navigator.navigate("symptom_log", (kotlin.jvm.functions.Function1) new NavArgBuilder(27));
                        break;
                    }
                    break;
                case -983937848:
                    if (str.equals("meal_log")) {
                        navigator.navigate("meal_log", (kotlin.jvm.functions.Function1) new NavArgBuilder(26));
                        break;
                    }
                    break;
                case 342041978:
                    if (str.equals("log_hub")) {
                        Set set = AppKt.getMainTabRoutes();
                        // Only the state flag changes here and the controller is not called, so
                        // the back stack stays as it is.
                        logHubVisible.setValue(true);
                        break;
                    }
                    break;
                case 374518262:
                    if (str.equals("bowel_log")) {
                        navigator.navigate("bowel_log", (kotlin.jvm.functions.Function1) new NavArgBuilder(28));
                        break;
                    }
                    break;
                case 1434631203:
                    if (str.equals("settings")) {
                        navigator.navigate("settings", (kotlin.jvm.functions.Function1) new NavArgBuilder(25));
                        break;
                    }
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
