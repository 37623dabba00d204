package com.prirozo.app;

import java.util.Set;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import navigation.AppNavController;

import webview.WebPages;

/**
 * Each variant is one navigation action, and callers pick it by number. Renumbering or reordering
 * the cases changes where their buttons lead.
 */
public final class RouteNavigationLambda implements Function0 {
    public final int variant;
    public final AppNavController navController;

    public RouteNavigationLambda(AppNavController navController, int discriminator) {
        variant = discriminator;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        AppNavController navController = this.navController;
        // Several variants share a destination. 2 and 12 both open food_photo; 5, 14 and 23 open
        // membership_paywall; 13, 16, 17 and 18 pop the back stack.
        switch (variant) {
            case 0:
                AppNavController.navigateTo(navController, "relaxation_hub", null, 6);
                return unit;
            case 1:
                AppNavController.navigateTo(navController, "meal_log", null, 6);
                return unit;
            case 2:
                AppNavController.navigateTo(navController, "food_photo", null, 6);
                return unit;
            case 3:
                // Settings and login go through navigate with a callback object rather than the
                // navigateTo helper.
                navController.navigate("settings", new NavigationCallback(navController, 3));
                return unit;
            case 4:
                AppNavController.navigateTo(navController, "bowel_log", null, 6);
                return unit;
            case 5:
                AppNavController.navigateTo(navController, "membership_paywall", null, 6);
                return unit;
            case 6:
                AppNavController.navigateTo(navController, "progress", null, 6);
                return unit;
            case 7:
                AppNavController.navigateTo(navController, "notification_center", null, 6);
                return unit;
            case 8:
                AppNavController.navigateTo(navController, "recipes", null, 6);
                return unit;
            case 9:
                AppNavController.navigateTo(navController, "knowledge_hub", null, 6);
                return unit;
            case 10:
                AppNavController.navigateTo(navController, "eating_out", null, 6);
                return unit;
            case 11:
                AppNavController.navigateTo(navController, "ai_food_query", null, 6);
                return unit;
            case 12:
                AppNavController.navigateTo(navController, "food_photo", null, 6);
                return unit;
            case 13:
                navController.popBackStack();
                return unit;
            case 14:
                AppNavController.navigateTo(navController, "membership_paywall", null, 6);
                return unit;
            case 15:
                AppNavController.navigateTo(navController, "challenge_history", null, 6);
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
                AppNavController.navigateTo(navController, "meal_dashboard", null, 6);
                return unit;
            case 20:
                AppNavController.navigateTo(navController, "log_history", null, 6);
                return unit;
            case 21:
                AppNavController.navigateTo(navController, "weekly_report", null, 6);
                return unit;
            case 22:
                AppNavController.navigateTo(navController, "achievements", null, 6);
                return unit;
            case 23:
                AppNavController.navigateTo(navController, "membership_paywall", null, 6);
                return unit;
            case 24:
                navController.navigate("login", new NavigationGraphCallback(8));
                return unit;
            case 25: {
                Set pages = WebPages.PAGES;
                // The route joins "web_view/" with a page name, here giving "web_view/FAQ".
                AppNavController.navigateTo(navController, "web_view/".concat("FAQ"), null, 6);
                return unit;
            }
            case 26:
                AppNavController.navigateTo(navController, "invite_friends", null, 6);
                return unit;
            case 27: {
                Set pages = WebPages.PAGES;
                // Gives "web_view/DISCLAIMER".
                AppNavController.navigateTo(navController, "web_view/".concat("DISCLAIMER"), null, 6);
                return unit;
            }
            case 28:
                AppNavController.navigateTo(navController, "change_password", null, 6);
                return unit;
            // Variant 29, and any value not listed above, opens auto_renewal_management.
            default:
                AppNavController.navigateTo(navController, "auto_renewal_management", null, 6);
                return unit;
        }
    }
}
