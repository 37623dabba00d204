package com.prirozo.app;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.pointer.AppConstants;

/**
 * Shared click action. index picks one navigation from a fixed table, and several indices share
 * the same target.
 */
public final class MenuNavigationAction implements Function0 {

   public final int index;
   public final navigation.D_2 navigator;

   public MenuNavigationAction(navigation.D_2 appNavController, int i) {
      this.index = i;
      this.navigator = appNavController;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      navigation.D_2 appNavController = this.navigator;
      // 0 and 1 open web_view pages. 2, 3, 6, 7, 9, 10, 12, 13, 15, 16, 20 and 21 call
      // navigateToTodayIfStackEmpty. 18, 19, 23, 26 and 28 call o(). 5 opens food_photo, 24 calls
      // l with "today" and 25 opens auto_renewal_management.
      switch (index) {
         case 0:
         {
            Set set = AppConstants.ROUTES;
            // The route is joined from two literals: "web_view/".concat("TERMS") gives
            // "web_view/TERMS".
            navigation.D_2.n(appNavController, "web_view/".concat("TERMS"), null, 6);
            return unit;
         }
         case 1:
         {
            Set set2 = AppConstants.ROUTES;
            navigation.D_2.n(appNavController, "web_view/".concat("PRIVACY"), null, 6);
            return unit;
         }
         case 2:
         {
            AppKt.navigateToTodayIfStackEmpty(appNavController);
            return unit;
         }
         case 3:
         {
            AppKt.navigateToTodayIfStackEmpty(appNavController);
            return unit;
         }
         case 4:
         {
            // Every n call here passes null and 6 after the route.
            navigation.D_2.n(appNavController, "membership_paywall", null, 6);
            return unit;
         }
         case 5:
         {
            navigation.D_2.n(appNavController, "food_photo", null, 6);
            return unit;
         }
         case 6:
         {
            AppKt.navigateToTodayIfStackEmpty(appNavController);
            return unit;
         }
         case 7:
         {
            AppKt.navigateToTodayIfStackEmpty(appNavController);
            return unit;
         }
         case 8:
         {
            navigation.D_2.n(appNavController, "membership_paywall", null, 6);
            return unit;
         }
         case 9:
         {
            AppKt.navigateToTodayIfStackEmpty(appNavController);
            return unit;
         }
         case 10:
         {
            AppKt.navigateToTodayIfStackEmpty(appNavController);
            return unit;
         }
         case 11:
         {
            navigation.D_2.n(appNavController, "membership_paywall", null, 6);
            return unit;
         }
         case 12:
         {
            AppKt.navigateToTodayIfStackEmpty(appNavController);
            return unit;
         }
         case 13:
         {
            AppKt.navigateToTodayIfStackEmpty(appNavController);
            return unit;
         }
         case 14:
         {
            navigation.D_2.n(appNavController, "membership_paywall", null, 6);
            return unit;
         }
         case 15:
         {
            AppKt.navigateToTodayIfStackEmpty(appNavController);
            return unit;
         }
         case 16:
         {
            AppKt.navigateToTodayIfStackEmpty(appNavController);
            return unit;
         }
         case 17:
         {
            navigation.D_2.n(appNavController, "membership_paywall", null, 6);
            return unit;
         }
         case 18:
         {
            appNavController.o();
            return unit;
         }
         case 19:
         {
            appNavController.o();
            return unit;
         }
         case 20:
         {
            AppKt.navigateToTodayIfStackEmpty(appNavController);
            return unit;
         }
         case 21:
         {
            AppKt.navigateToTodayIfStackEmpty(appNavController);
            return unit;
         }
         case 22:
         {
            navigation.D_2.n(appNavController, "membership_paywall", null, 6);
            return unit;
         }
         case 23:
         {
            appNavController.o();
            return unit;
         }
         case 24:
         {
        	 // The callback is built with 27 here, while PaywallNavigationAction builds it with 29
        	 // for the same "today" call.
        	 appNavController.l("today", new NavigationGraphCallback(27));
            return unit;
         }
         case 25:
         {
            navigation.D_2.n(appNavController, "auto_renewal_management", null, 6);
            return unit;
         }
         case 26:
         {
            appNavController.o();
            return unit;
         }
         case 27:
         {
            navigation.D_2.n(appNavController, "membership_paywall", null, 6);
            return unit;
         }
         case 28:
         {
            appNavController.o();
            return unit;
         }
         // Indices below 0 or above 28 land here, so an unexpected index still opens
         // membership_paywall.
         default:
         {
            navigation.D_2.n(appNavController, "membership_paywall", null, 6);
            return unit;
         }
      }
   }
}
