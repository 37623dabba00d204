/*
 * Restart lambda that Compose calls with a Composer to draw a composable again with the same
 * boolean and two callbacks. The variant chosen at construction picks the target. Variants 0, 1
 * and 2 all call AuthUi.AuthConsentDialog, variant 3 calls OnboardingScreenKt.DisclaimerStep, and
 * any other value calls TodayScreenComponents.PlanNotStartedCard. The second argument is an
 * Integer that is read and then ignored. The changed flags come from the saved changedFlags field
 * instead.
 */
package app.ui.auth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.onboarding.OnboardingScreenKt;
import app.ui.today.TodayScreenComponents;

public final class RecomposeWrapper implements Function2 {

   public final Function0 onCancel;
   public final boolean isEnabled;
   public final Function0 onAction;
   public final int changedFlags;
   public final int variant;

   /**
    * The second argument becomes onAction and the third becomes onCancel. invoke passes them on in
    * that same order.
    */
   public RecomposeWrapper(boolean z, Function0 composeNodeFactory, Function0 composeNodeFactory2, int i, int i2) {
      this.variant = i2;
      this.isEnabled = z;
      this.onAction = composeNodeFactory;
      this.onCancel = composeNodeFactory2;
      this.changedFlags = i;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      int variant = this.variant;
      Composer composer = (Composer) obj;
      ((Integer) obj2).intValue();
      switch (variant) {
         case 0:
         {
            // ORing with 1 sets bit 0 of the saved flags before updateChangedFlags adjusts them.
            // For example, saved flags 6 become 7 before the adjustment.
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            AuthUi.AuthConsentDialog(this.isEnabled, this.onAction, this.onCancel, composer, updateChangedFlags);
            return Unit.INSTANCE;
         }
         case 1:
         {
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            AuthUi.AuthConsentDialog(this.isEnabled, this.onAction, this.onCancel, composer, updateChangedFlags);
            return Unit.INSTANCE;
         }
         case 2:
         {
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            AuthUi.AuthConsentDialog(this.isEnabled, this.onAction, this.onCancel, composer, updateChangedFlags);
            return Unit.INSTANCE;
         }
         case 3:
         {
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            OnboardingScreenKt.DisclaimerStep(this.isEnabled, this.onAction, this.onCancel, composer, updateChangedFlags);
            return Unit.INSTANCE;
         }
         default:
         {
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            TodayScreenComponents.PlanNotStartedCard(this.isEnabled, this.onAction, this.onCancel, composer, updateChangedFlags);
            return Unit.INSTANCE;
         }
      }
   }
}
