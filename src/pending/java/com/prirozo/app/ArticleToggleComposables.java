package com.prirozo.app;

import java.util.Set;

import app.pointer.HelpDocRoutes;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import navigation.AppNavController;

/* Navigation callbacks; kind selects the destination route. */
public final class ArticleToggleComposables implements Function0 {
    /**
     * Selects the destination in invoke. Values outside 0 to 28, negatives included, fall through
     * to customer_support.
     */
    public final int kind;
    public final AppNavController navController;

    /**
     * The controller comes first and kind second, the reverse of field order.
     */
    public ArticleToggleComposables(AppNavController appNavController, int kind) {
        this.kind = kind;
        this.navController = appNavController;
    }

    /**
     * Each call performs exactly one navigation and returns Unit. Nothing is kept between calls.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        AppNavController appNavController = this.navController;
        switch (this.kind) {
            case 0:
                // Some kinds share a route: 0 and 25 both open the paywall, 7 and 28 both open
                // feedback, and 18 and 20 both open terms.
                AppNavController.navigate$default(appNavController, "membership_paywall", null, 6);
                break;
            case 1:
                AppNavController.navigate$default(appNavController, "more_settings", null, 6);
                break;
            case 2:
                AppNavController.navigate$default(appNavController, "creator_program", null, 6);
                break;
            case 3:
                AppNavController.navigate$default(appNavController, "eating_out", null, 6);
                break;
            case 4:
                AppNavController.navigate$default(appNavController, "relaxation_hub", null, 6);
                break;
            case 5:
                AppNavController.navigate$default(appNavController, "tolerance_profile", null, 6);
                break;
            case 6:
                AppNavController.navigate$default(appNavController, "profile_detail", null, 6);
                break;
            case 7:
                AppNavController.navigate$default(appNavController, "feedback", null, 6);
                break;
            case 8:
                AppNavController.navigate$default(appNavController, "delete_account", null, 6);
                break;
            case 9:
                AppNavController.navigate$default(appNavController, "export_health_report", null, 6);
                break;
            case 10:
                AppNavController.navigate$default(appNavController, "progress", null, 6);
                break;
            case 11:
                AppNavController.navigate$default(appNavController, "notification_center", null, 6);
                break;
            case 12:
                // Challenge and login go through navigateWith with a Container argument instead of
                // plain navigate.
                appNavController.navigateWith("challenge", new Container(9));
                break;
            case 13:
                AppNavController.navigate$default(appNavController, "onboarding", null, 6);
                break;
            case 14:
                AppNavController.navigate$default(appNavController, "assessment_result", null, 6);
                break;
            case 15:
                AppNavController.navigate$default(appNavController, "weekly_assessment", null, 6);
                break;
            case 16:
                AppNavController.navigate$default(appNavController, "achievements", null, 6);
                break;
            case 17: {
                Set types = HelpDocRoutes.TYPES;
                // All help documents share the web_view route, with the type name as the last path
                // segment, for example web_view/PRIVACY.
                AppNavController.navigate$default(appNavController, "web_view/" + "PRIVACY", null, 6);
                break;
            }
            case 18: {
                Set types = HelpDocRoutes.TYPES;
                AppNavController.navigate$default(appNavController, "web_view/" + "TERMS", null, 6);
                break;
            }
            case 19:
                // Pops the back stack instead of opening a route.
                appNavController.navigateBack();
                break;
            case 20: {
                Set types = HelpDocRoutes.TYPES;
                AppNavController.navigate$default(appNavController, "web_view/" + "TERMS", null, 6);
                break;
            }
            case 21: {
                Set types = HelpDocRoutes.TYPES;
                AppNavController.navigate$default(appNavController, "web_view/" + "DISCLAIMER", null, 6);
                break;
            }
            case 22: {
                Set types = HelpDocRoutes.TYPES;
                AppNavController.navigate$default(appNavController, "web_view/" + "FAQ", null, 6);
                break;
            }
            case 23:
                AppNavController.navigate$default(appNavController, "references", null, 6);
                break;
            case 24:
                AppNavController.navigate$default(appNavController, "about", null, 6);
                break;
            case 25:
                AppNavController.navigate$default(appNavController, "membership_paywall", null, 6);
                break;
            case 26:
                appNavController.navigateWith("login", new Container(12));
                break;
            case 27:
                AppNavController.navigate$default(appNavController, "change_password", null, 6);
                break;
            case 28:
                AppNavController.navigate$default(appNavController, "feedback", null, 6);
                break;
            default:
                AppNavController.navigate$default(appNavController, "customer_support", null, 6);
                break;
        }
        return unit;
    }
}
