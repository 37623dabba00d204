/*
 * Performs one navigation step on a NavHostController, chosen by the integer id fixed at
 * construction, and returns Unit so it can serve as a Kotlin no-argument callback. Each invocation
 * runs a single switch: most ids navigate to a named route, many pop the back stack, and ids 3 and
 * 4 pass a NavigationGraphCallback with the route. The login branch of AppRouteContent builds
 * instances with ids 3 to 7, so changing those cases changes the login screen's actions.
 */
package com.prirozo.app;

import java.util.Set;

import kotlin.Unit;
import androidx.navigation.NavHostController;

public final class NavAction implements kotlin.jvm.functions.Function0 {

    public final NavHostController navController;
    /**
     * Not range-checked: any id outside 0 to 28, including a negative one, reaches the default and
     * pops the back stack.
     */
    public final int actionId;

    public NavAction(NavHostController appNavController, int i) {
        this.actionId = i;
        this.navController = appNavController;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.actionId;
        NavHostController appNavController = this.navController;
        // Several ids share a behaviour, so changing one case leaves its twins as they are. Ids 1
        // and 7 both open the privacy page; 21 and 25 open gbt_acute_tools; 19, 26 and 28 open
        // membership_paywall. Ids 2, 8 to 10, 13 to 18, 23, 24 and 27 all pop.
        switch (i) {
            case 0:
                appNavController.navigate("delete_account");
                return unit;
            case 1: {
                // concat builds the route web_view/PRIVACY, with the page name as a path segment
                // after web_view.
                appNavController.navigate("web_view/".concat("PRIVACY"));
                return unit;
            }
            case 2:
                // The Boolean result of popBackStack is ignored, so nothing else is attempted when
                // there is nothing to pop.
                appNavController.popBackStack();
                return unit;
            case 3:
                // Unlike the other routes here, today and onboarding are opened with an explicit
                // NavigationGraphCallback, built from 17 and 16 respectively.
                appNavController.navigate("today", new NavigationGraphCallback(17));
                return unit;
            case 4:
                appNavController.navigate("onboarding", new NavigationGraphCallback(16));
                return unit;
            case 5:
                appNavController.navigate("forgot_password");
                return unit;
            case 6: {
                appNavController.navigate("web_view/".concat("TERMS"));
                return unit;
            }
            case 7: {
                appNavController.navigate("web_view/".concat("PRIVACY"));
                return unit;
            }
            case 8:
                appNavController.popBackStack();
                return unit;
            case 9:
                appNavController.popBackStack();
                return unit;
            case 10:
                appNavController.popBackStack();
                return unit;
            case 11:
                appNavController.navigate("weekly_assessment");
                return unit;
            case 12:
                appNavController.navigate("references");
                return unit;
            case 13:
                appNavController.popBackStack();
                return unit;
            case 14:
                appNavController.popBackStack();
                return unit;
            case 15:
                appNavController.popBackStack();
                return unit;
            case 16:
                appNavController.popBackStack();
                return unit;
            case 17:
                appNavController.popBackStack();
                return unit;
            case 18:
                appNavController.popBackStack();
                return unit;
            case 19:
                appNavController.navigate("membership_paywall");
                return unit;
            case 20:
                appNavController.navigate("gut_brain_training");
                return unit;
            case 21:
                appNavController.navigate("gbt_acute_tools");
                return unit;
            case 22:
                appNavController.navigate("breathing_list");
                return unit;
            case 23:
                appNavController.popBackStack();
                return unit;
            case 24:
                appNavController.popBackStack();
                return unit;
            case 25:
                appNavController.navigate("gbt_acute_tools");
                return unit;
            case 26:
                appNavController.navigate("membership_paywall");
                return unit;
            case 27:
                appNavController.popBackStack();
                return unit;
            case 28:
                appNavController.navigate("membership_paywall");
                return unit;
            default:
                appNavController.popBackStack();
                return unit;
        }
    }
}
