/*
 * Holds process-wide ComposableLambda singletons for the AI food query screen. Each is created
 * once at class initialization with a fixed key and with tracking turned off. Callers reuse these
 * instances rather than allocating a new lambda on every recomposition. Lambdas 1 to 7 wrap bodies
 * defined elsewhere, while lambdas 8 to 12 are inline adapters that forward to a named composable.
 */
package app.ui.food;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public abstract class ComposableSingletons$AIFoodQueryScreenKt {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1558065816, false, CommonComposables.aiQueryLambda1);
    /**
     * The keys on lambda2 and lambda3 equal the trace keys used inside ArrowBackIconContent and
     * ClearChatIconContent.
     */
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-685302759, false, ArrowBackIconContent.INSTANCE);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(984784298, false, ClearChatIconContent.INSTANCE);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-1885229958, false, BristolBarDrawer.aiQueryLambda4);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-1568726366, false, BristolBarDrawer.aiQueryLambda5);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(-1433108575, false, BristolBarDrawer.aiQueryLambda6);
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(1878510452, false, CommonComposables.aiQueryLambda7);
    /**
     * Lambdas 8 to 12 ignore the changed flags they receive and pass 0. The target composable
     * therefore gets no hint that its inputs are unchanged and compares them itself.
     */
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(-1115906741, false, (Function3<RowScope, Composer, Integer, Unit>) (scope, composer, changed) -> {
        UpgradeButtonContentKt.UpgradeButtonContent(scope, composer, 0);
        return Unit.INSTANCE;
    });
    /**
     * Receives the AnimatedContent scope and the current ImageVector target, and forwards both.
     */
    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(1981716414, false, (Function4<AnimatedContentScope, ImageVector, Composer, Integer, Unit>) (scope, icon, composer, changed) -> {
        AIFoodQueryIconContentKt.AIFoodQueryIconContent(scope, icon, composer, 0);
        return Unit.INSTANCE;
    });
    /**
     * The AnimatedContent scope is dropped, and only the String target reaches
     * AiFoodQueryLabelContent.
     */
    public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(199360453, false, (Function4<AnimatedContentScope, String, Composer, Integer, Unit>) (scope, label, composer, changed) -> {
        AiFoodQueryLabelContent.INSTANCE.invoke(label, composer, 0);
        return Unit.INSTANCE;
    });
    /**
     * The RowScope receiver is passed on to DetailLinkLabel along with the composer.
     */
    public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(-1507162729, false, (Function3<RowScope, Composer, Integer, Unit>) (scope, composer, changed) -> {
        DetailLinkLabel.INSTANCE.invoke(scope, composer, 0);
        return Unit.INSTANCE;
    });
    /**
     * Takes no scope, so it fits a plain composable slot.
     */
    public static final ComposableLambda lambda12 = ComposableLambdaKt.composableLambdaInstance(-423509016, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        IntroMessageContentKt.IntroMessageContent(composer, 0);
        return Unit.INSTANCE;
    });
}
