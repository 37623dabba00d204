/*
 * Click action with its own index table, built and used the same way as MenuNavigationAction.
 * Indices 0, 3, 5, 6, 10 and 11 pop one entry, and 1, 4 and 7 open membership_paywall. Index 8
 * opens food_photo, and index 9 goes to today with a NavigationGraphCallback built with 29. Index
 * 2 pops back past food_photo, and any other value opens weekly_assessment.
 */
package com.prirozo.app;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PaywallNavigationAction implements Function0 {

   public final int index;
   public final NavHostController navigator;

   public PaywallNavigationAction(NavHostController appNavController, int i) {
      this.index = i;
      this.navigator = appNavController;
   }

   @Override
   public final Object invoke() {
      switch (index) {
         case 0:
            navigator.popBackStack();
            return Unit.INSTANCE;
         case 1:
            navigator.navigate("membership_paywall");
            return Unit.INSTANCE;
         case 2:
         {
            NavHostController appNavController = navigator;
            // popBackStack with true removes food_photo and every entry above it, and it returns
            // false when food_photo is not on the stack. Only in that false case is a single entry
            // popped instead.
            if (!appNavController.popBackStack("food_photo", true)) {
                navigator.popBackStack();
            }
            return Unit.INSTANCE;
         }
         case 3:
            navigator.popBackStack();
            return Unit.INSTANCE;
         case 4:
            navigator.navigate("membership_paywall");
            return Unit.INSTANCE;
         case 5:
         {
            navigator.popBackStack();
            return Unit.INSTANCE;
         }
         case 6:
            navigator.popBackStack();
            return Unit.INSTANCE;
         case 7:
            navigator.navigate("membership_paywall");
            return Unit.INSTANCE;
         case 8:
             navigator.navigate("food_photo");
            return Unit.INSTANCE;
         case 9:
         {
        	 NavigationGraphCallback callback = new NavigationGraphCallback(29);
        	 navigator.navigate("today", callback);
        	 return Unit.INSTANCE;
         }
         case 10:
            navigator.popBackStack();
            return Unit.INSTANCE;
         case 11:
            navigator.popBackStack();
            return Unit.INSTANCE;
         default:
            // Reached for 12 and above and for any negative index.
            navigator.navigate("weekly_assessment");
            return Unit.INSTANCE;
      }
   }
}
