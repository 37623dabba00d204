/*
 * Turns a route variant into a single NavHostController action. invoke switches on the number
 * fixed at construction and either navigates to a fixed route string or pops the back stack,
 * always returning Unit. Several numbers share a target, so callers pick numbers rather than
 * routes. Editing a case changes every callback built with that number.
 */
package com.prirozo.app;

import java.util.Set;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import androidx.navigation.NavHostController;


public final class RouteNavigationLambda implements Function0 {
    /**
     * Cases run from 0 to 28. Every other value, negatives included, falls to the default and
     * navigates to auto_renewal_management.
     */
    public final int variant;
    public final NavHostController navController;

    public RouteNavigationLambda(NavHostController navController, int discriminator) {
        variant = discriminator;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        NavHostController navController = this.navController;
        // Shared targets: 2 and 12 both open food_photo; 5, 14 and 23 open membership_paywall; 13,
        // 16, 17 and 18 pop the back stack.
        switch (variant) {
            case 0:
                navController.navigate("relaxation_hub");
                return unit;
            case 1:
                navController.navigate("meal_log");
                return unit;
            case 2:
                navController.navigate("food_photo");
                return unit;
            case 3:
                // Settings is the one route whose navigation options come from an object holding
                // the controller, NavigationCallback variant 3. Most other routes pass only the
                // route string.
                navController.navigate("settings", new NavigationCallback(navController, 3));
                return unit;
            case 4:
                navController.navigate("bowel_log");
                return unit;
            case 5:
                navController.navigate("membership_paywall");
                return unit;
            case 6:
                navController.navigate("progress");
                return unit;
            case 7:
                navController.navigate("notification_center");
                return unit;
            case 8:
                navController.navigate("recipes");
                return unit;
            case 9:
                navController.navigate("knowledge_hub");
                return unit;
            case 10:
                navController.navigate("eating_out");
                return unit;
            case 11:
                navController.navigate("ai_food_query");
                return unit;
            case 12:
                navController.navigate("food_photo");
                return unit;
            case 13:
                // popBackStack returns whether anything was popped. That result is dropped, so on
                // an empty back stack the call has no visible effect.
                navController.popBackStack();
                return unit;
            case 14:
                navController.navigate("membership_paywall");
                return unit;
            case 15:
                navController.navigate("challenge_history");
                return unit;
            case 16:
                navController.popBackStack();
                return unit;
            case 17:
                navController.popBackStack();
                return unit;
            case 18:
                navController.popBackStack();
                return unit;
            case 19:
                navController.navigate("meal_dashboard");
                return unit;
            case 20:
                navController.navigate("log_history");
                return unit;
            case 21:
                navController.navigate("weekly_report");
                return unit;
            case 22:
                navController.navigate("achievements");
                return unit;
            case 23:
                navController.navigate("membership_paywall");
                return unit;
            case 24:
                // Login takes NavigationGraphCallback variant 8 as its options, built without the
                // controller.
                navController.navigate("login", new NavigationGraphCallback(8));
                return unit;
            case 25: {
                // Builds the route web_view/FAQ, putting the page name in the path; case 27 uses
                // the same prefix with DISCLAIMER.
                navController.navigate("web_view/".concat("FAQ"));
                return unit;
            }
            case 26:
                navController.navigate("invite_friends");
                return unit;
            case 27: {
                navController.navigate("web_view/".concat("DISCLAIMER"));
                return unit;
            }
            case 28:
                navController.navigate("change_password");
                return unit;
            default:
                navController.navigate("auto_renewal_management");
                return unit;
        }
    }
}
