package com.prirozo.app;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Has its own index table; the same number means a different target here than in
 * MenuNavigationAction.
 */
public final class PaywallNavigationAction implements Function0 {

   public final int index;
   public final navigation.D_2 navigator;

   public PaywallNavigationAction(navigation.D_2 appNavController, int i) {
      this.index = i;
      this.navigator = appNavController;
   }

   @Override
   public final Object invoke() {
      switch (index) {
         case 0:
            navigator.o();
            return Unit.INSTANCE;
         case 1:
            navigation.D_2.n(navigator, "membership_paywall", null, 6);
            return Unit.INSTANCE;
         case 2:
         {
            navigation.D_2 appNavController = navigator;
            // o() runs only when p returns false for "food_photo" with true.
            if (!navigation.D_2.p(appNavController, "food_photo", true)) {
                navigator.o();
            }
            return Unit.INSTANCE;
         }
         case 3:
            navigator.o();
            return Unit.INSTANCE;
         case 4:
            navigation.D_2.n(navigator, "membership_paywall", null, 6);
            return Unit.INSTANCE;
         case 5:
         {
            navigator.o();
            return Unit.INSTANCE;
         }
         case 6:
            navigator.o();
            return Unit.INSTANCE;
         case 7:
            navigation.D_2.n(navigator, "membership_paywall", null, 6);
            return Unit.INSTANCE;
         case 8:
             navigation.D_2.n(navigator, "food_photo", null, 6);
            return Unit.INSTANCE;
         case 9:
         {
        	 NavigationGraphCallback callback = new NavigationGraphCallback(29);
        	 navigator.l("today", callback);
        	 return Unit.INSTANCE;
         }
         case 10:
            navigator.o();
            return Unit.INSTANCE;
         case 11:
            navigator.o();
            return Unit.INSTANCE;
         // Any index outside 0 to 11 opens weekly_assessment.
         default:
            navigation.D_2.n(navigator, "weekly_assessment", null, 6);
            return Unit.INSTANCE;
      }
   }
}
