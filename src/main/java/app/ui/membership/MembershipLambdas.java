/*
 * Holds fifteen shared composable bodies, each wrapped once by
 * ComposableLambdaKt.composableLambdaInstance with its own fixed key and tracking off, so every
 * composition using one gets the same instance. Some bodies come from MealLogTopBarContent or
 * AuthScreenComponents, the rest are written inline; four also have static getters.
 */
package app.ui.membership;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MembershipLambdas {
    /**
     * Fields initialize in declaration order on first use of this class, which also initializes
     * each referenced holder class at that point.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1416755440, false, MealLogTopBarContent.membershipLambda1);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-2008244983, false, AuthScreenComponents.membershipLambda2);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(381987272, false, MealLogTopBarContent.membershipLambda3);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-1992674929, false, AuthScreenComponents.membershipLambda4);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-482653104, false, AuthScreenComponents.membershipLambda5);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(-33339545, false, MealLogTopBarContent.membershipLambda6);
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(1886965550, false, AuthScreenComponents.membershipLambda7);
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(1958982380, false, MealLogTopBarContent.membershipLambda8);
    /**
     * Inline bodies ignore their own changed argument and call the content function with flags 0;
     * lambda9, lambda14 and lambda15 take a RowScope and pass it straight through.
     */
    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(1475587754, false, (kotlin.jvm.functions.Function3<androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (scope, composer, changed) -> { ManageRenewalButtonContentKt.ManageRenewalButtonContent(scope, composer, 0); return kotlin.Unit.INSTANCE; });
    public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(1724900466, false, CloseIconLambda2.INSTANCE);
    /**
     * lambda11 is the only inline body without a RowScope: it takes just the composer and flags
     * and renders MembershipIntroContent.
     */
    public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(-2127805934, false, (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (composer, changed) -> { MembershipIntroContentKt.MembershipIntroContent(composer, 0); return kotlin.Unit.INSTANCE; });
    public static final ComposableLambda lambda12 = ComposableLambdaKt.composableLambdaInstance(965767056, false, MealLogTopBarContent.membershipLambda12);
    public static final ComposableLambda lambda13 = ComposableLambdaKt.composableLambdaInstance(-258530535, false, MealLogTopBarContent.membershipLambda13);
    public static final ComposableLambda lambda14 = ComposableLambdaKt.composableLambdaInstance(1272357133, false, (kotlin.jvm.functions.Function3<androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (scope, composer, changed) -> { CancelButtonContentKt.CancelButtonContent(scope, composer, 0); return kotlin.Unit.INSTANCE; });
    public static final ComposableLambda lambda15 = ComposableLambdaKt.composableLambdaInstance(1288205248, false, (kotlin.jvm.functions.Function3<androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (scope, composer, changed) -> { ConfirmButtonLabelKt.ConfirmButtonLabel(scope, composer, 0); return kotlin.Unit.INSTANCE; });
    
	/**
	 * Getters exist only for lambda2, lambda9, lambda7 and lambda4; the other fields are reached
	 * through their public static names.
	 */
	public static ComposableLambda getLambda2() {
	  return lambda2;
	}
	
	public static ComposableLambda getLambda9() {
	  return lambda9;
	}
	
	public static ComposableLambda getLambda7() {
	  return lambda7;
	}
	
	public static ComposableLambda getLambda4() {
	  return lambda4;
	}
}
