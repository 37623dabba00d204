/*
 * Maps an integer kind to one navigation action on a shared NavHostController, so a single
 * Function0 class can serve as the click callback for many menu entries and buttons. The kind and
 * controller are fixed at construction, and each invoke() reads the kind to choose a route string,
 * a web_view route with a document type, or a back-stack pop. The call returns Unit so Kotlin
 * callers can use it as a () -> Unit lambda.
 */
package com.prirozo.app;

import java.util.Set;

import app.pointer.HelpDocRoutes;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.navigation.NavHostController;

/* Navigation callbacks; kind selects the destination route. */
public final class ArticleToggleComposables implements Function0 {
    /**
     * Selects the branch in invoke(); values 0 to 28 have their own case and every other value,
     * negative ones included, falls to the customer_support route.
     */
    public final int kind;
    public final NavHostController navController;

    /**
     * The controller must be non-null, since every branch of invoke() calls into it without a
     * check.
     */
    public ArticleToggleComposables(NavHostController appNavController, int kind) {
        this.kind = kind;
        this.navController = appNavController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        NavHostController appNavController = this.navController;
        // Some kinds share a destination: 0 and 25 both open membership_paywall, 7 and 28 both
        // open feedback, and 18 and 20 both open the TERMS web view.
        switch (this.kind) {
            case 0:
                appNavController.navigate("membership_paywall");
                break;
            case 1:
                appNavController.navigate("more_settings");
                break;
            case 2:
                appNavController.navigate("creator_program");
                break;
            case 3:
                appNavController.navigate("eating_out");
                break;
            case 4:
                appNavController.navigate("relaxation_hub");
                break;
            case 5:
                appNavController.navigate("tolerance_profile");
                break;
            case 6:
                appNavController.navigate("profile_detail");
                break;
            case 7:
                appNavController.navigate("feedback");
                break;
            case 8:
                appNavController.navigate("delete_account");
                break;
            case 9:
                appNavController.navigate("export_health_report");
                break;
            case 10:
                appNavController.navigate("progress");
                break;
            case 11:
                appNavController.navigate("notification_center");
                break;
            case 12:
                // This overload passes a NavigationGraphCallback as the navigation options
                // builder, so this route gets options the plain route-only calls do not.
                appNavController.navigate("challenge", new NavigationGraphCallback(9));
                break;
            case 13:
                appNavController.navigate("onboarding");
                break;
            case 14:
                appNavController.navigate("assessment_result");
                break;
            case 15:
                appNavController.navigate("weekly_assessment");
                break;
            case 16:
                appNavController.navigate("achievements");
                break;
            case 17: {
                // Reading this static field makes the JVM initialize HelpDocRoutes, if it has not
                // been already, before the web_view route is built.
                Set types = HelpDocRoutes.TYPES;
                appNavController.navigate("web_view/" + "PRIVACY");
                break;
            }
            case 18: {
                Set types = HelpDocRoutes.TYPES;
                appNavController.navigate("web_view/" + "TERMS");
                break;
            }
            case 19:
                // Unlike the other kinds, this one leaves the current screen by popping the back
                // stack instead of opening a route.
                appNavController.popBackStack();
                break;
            case 20: {
                Set types = HelpDocRoutes.TYPES;
                appNavController.navigate("web_view/" + "TERMS");
                break;
            }
            case 21: {
                Set types = HelpDocRoutes.TYPES;
                appNavController.navigate("web_view/" + "DISCLAIMER");
                break;
            }
            case 22: {
                Set types = HelpDocRoutes.TYPES;
                appNavController.navigate("web_view/" + "FAQ");
                break;
            }
            case 23:
                appNavController.navigate("references");
                break;
            case 24:
                appNavController.navigate("about");
                break;
            case 25:
                appNavController.navigate("membership_paywall");
                break;
            case 26:
                appNavController.navigate("login", new NavigationGraphCallback(12));
                break;
            case 27:
                appNavController.navigate("change_password");
                break;
            case 28:
                appNavController.navigate("feedback");
                break;
            default:
                appNavController.navigate("customer_support");
                break;
        }
        return unit;
    }
}
