/*
 * Runs one navigation action on a NavHostController, selected by the id given at construction, and
 * returns Unit after each. An id leads to one of four outcomes: a plain route navigation, a back
 * stack pop, a call to an AppKt helper (ids 23 and 24), or a route with a fresh
 * NavigationGraphCallback (ids 10, 27 and 28 and the default). The register branch of
 * AppRouteContent builds instances with ids 27, 28 and 29, so those three cases drive the register
 * screen's onboarding, login and today actions.
 */
package com.prirozo.app;

import kotlin.Unit;
import androidx.navigation.NavHostController;

public final class NavCallback implements kotlin.jvm.functions.Function0 {

    public final NavHostController navController;
    /**
     * Not range-checked: any id without a case, negative ones included, takes the default branch.
     */
    public final int actionId;

    public NavCallback(NavHostController appNavController, int i) {
        this.actionId = i;
        this.navController = appNavController;
    }

    @Override
    public final Object invoke() {
        // Ids that share an action: 3, 13, 17, 22 and 25 all open membership_paywall, and 0 to 2,
        // 4, 7 to 9, 11, 12, 14, 16 and 18 to 21 all pop the back stack.
        switch (this.actionId) {
            case 0:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 1:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 2:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 3:
                this.navController.navigate("membership_paywall");
                return Unit.INSTANCE;
            case 4:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 5:
                this.navController.navigate("assessment_result");
                return Unit.INSTANCE;
            case 6:
                this.navController.navigate("log_history");
                return Unit.INSTANCE;
            case 7:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 8:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 9:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 10:
                // Each call creates a new NavigationGraphCallback, and the number passed in
                // differs per case (19 here, then 24, 22 and 23 below), so a copied case must keep
                // its own number.
                NavigationGraphCallback intentManager = new NavigationGraphCallback(19);
                this.navController.navigate("login", intentManager);
                return Unit.INSTANCE;
            case 11:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 12:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 13:
                this.navController.navigate("membership_paywall");
                return Unit.INSTANCE;
            case 14:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 15:
                this.navController.navigate("customer_support");
                return Unit.INSTANCE;
            case 16:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 17:
                this.navController.navigate("membership_paywall");
                return Unit.INSTANCE;
            case 18:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 19:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 20:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 21:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 22:
                this.navController.navigate("membership_paywall");
                return Unit.INSTANCE;
            case 23:
                // Ids 23 and 24 both delegate to AppKt.popBackOrNavigateToToday instead of calling
                // the controller directly.
                AppKt.popBackOrNavigateToToday(this.navController);
                return Unit.INSTANCE;
            case 24:
                AppKt.popBackOrNavigateToToday(this.navController);
                return Unit.INSTANCE;
            case 25:
                this.navController.navigate("membership_paywall");
                return Unit.INSTANCE;
            case 26:
                this.navController.navigate("food_photo");
                return Unit.INSTANCE;
            case 27:
                NavigationGraphCallback intentManager2 = new NavigationGraphCallback(24);
                this.navController.navigate("onboarding", intentManager2);
                return Unit.INSTANCE;
            case 28:
                NavHostController navigator = this.navController;
                // Only navigate to login when it is not already on the back stack
                if (!navigator.popBackStack("login", false)) {
                    NavigationGraphCallback intentManager3 = new NavigationGraphCallback(22);
                    navigator.navigate("login", intentManager3);
                }
                return Unit.INSTANCE;
            // The default covers 29 and any id without a case. It navigates to today with
            // NavigationGraphCallback(23), unlike NavAction's default, which pops the back stack.
            default:
                NavigationGraphCallback intentManager4 = new NavigationGraphCallback(23);
                this.navController.navigate("today", intentManager4);
                return Unit.INSTANCE;
        }
    }
}
