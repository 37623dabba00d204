/*
 * Click action that maps a fixed index to one navigation step on the app's NavHostController.
 * Indices 0 and 1 open web_view/TERMS and web_view/PRIVACY, and index 5 opens food_photo. Indices
 * 2, 3, 6, 7, 9, 10, 12, 13, 15, 16, 20 and 21 call AppKt.popBackOrNavigateToToday. Indices 18,
 * 19, 23, 26 and 28 pop one back stack entry. Index 24 goes to today and index 25 opens
 * auto_renewal_management. Indices 4, 8, 11, 14, 17, 22 and 27, and every other value, open
 * membership_paywall.
 */
package com.prirozo.app;

import androidx.navigation.NavHostController;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class MenuNavigationAction implements Function0 {

   /**
    * Picks the branch in invoke. Any value outside 0 to 28, negatives included, falls to the
    * default and opens membership_paywall.
    */
   public final int index;
   public final NavHostController navigator;

   /**
    * The controller is passed first and the index second. Only a reference to the controller is
    * kept, so invoke acts on its back stack as it stands at click time.
    */
   public MenuNavigationAction(NavHostController appNavController, int i) {
      this.index = i;
      this.navigator = appNavController;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      NavHostController appNavController = this.navigator;
      switch (index) {
         case 0:
         {
            // concat builds the route web_view/TERMS from two fixed strings, so this branch reads
            // no state.
            appNavController.navigate("web_view/".concat("TERMS"));
            return unit;
         }
         case 1:
         {
            appNavController.navigate("web_view/".concat("PRIVACY"));
            return unit;
         }
         case 2:
         {
            AppKt.popBackOrNavigateToToday(appNavController);
            return unit;
         }
         case 3:
         {
            AppKt.popBackOrNavigateToToday(appNavController);
            return unit;
         }
         case 4:
         {
            appNavController.navigate("membership_paywall");
            return unit;
         }
         case 5:
         {
            appNavController.navigate("food_photo");
            return unit;
         }
         case 6:
         {
            AppKt.popBackOrNavigateToToday(appNavController);
            return unit;
         }
         case 7:
         {
            AppKt.popBackOrNavigateToToday(appNavController);
            return unit;
         }
         case 8:
         {
            appNavController.navigate("membership_paywall");
            return unit;
         }
         case 9:
         {
            AppKt.popBackOrNavigateToToday(appNavController);
            return unit;
         }
         case 10:
         {
            AppKt.popBackOrNavigateToToday(appNavController);
            return unit;
         }
         case 11:
         {
            appNavController.navigate("membership_paywall");
            return unit;
         }
         case 12:
         {
            AppKt.popBackOrNavigateToToday(appNavController);
            return unit;
         }
         case 13:
         {
            AppKt.popBackOrNavigateToToday(appNavController);
            return unit;
         }
         case 14:
         {
            appNavController.navigate("membership_paywall");
            return unit;
         }
         case 15:
         {
            AppKt.popBackOrNavigateToToday(appNavController);
            return unit;
         }
         case 16:
         {
            AppKt.popBackOrNavigateToToday(appNavController);
            return unit;
         }
         case 17:
         {
            appNavController.navigate("membership_paywall");
            return unit;
         }
         case 18:
         {
            // The Boolean result of popBackStack is dropped. When nothing can be popped, this
            // branch does nothing further.
            appNavController.popBackStack();
            return unit;
         }
         case 19:
         {
            appNavController.popBackStack();
            return unit;
         }
         case 20:
         {
            AppKt.popBackOrNavigateToToday(appNavController);
            return unit;
         }
         case 21:
         {
            AppKt.popBackOrNavigateToToday(appNavController);
            return unit;
         }
         case 22:
         {
            appNavController.navigate("membership_paywall");
            return unit;
         }
         case 23:
         {
            appNavController.popBackStack();
            return unit;
         }
         case 24:
         {
        	 // The NavigationGraphCallback built with 27 goes to navigate as the options builder
        	 // for the today route. Its effect is defined in that class.
        	 appNavController.navigate("today", new NavigationGraphCallback(27));
            return unit;
         }
         case 25:
         {
            appNavController.navigate("auto_renewal_management");
            return unit;
         }
         case 26:
         {
            appNavController.popBackStack();
            return unit;
         }
         case 27:
         {
            appNavController.navigate("membership_paywall");
            return unit;
         }
         case 28:
         {
            appNavController.popBackStack();
            return unit;
         }
         default:
         {
            // Reached for 29 and above and for any negative index.
            appNavController.navigate("membership_paywall");
            return unit;
         }
      }
   }
}
