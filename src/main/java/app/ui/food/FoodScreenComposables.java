/*
 * Holds ComposableLambda singletons for the food photo recognize screen. Each is built once at
 * class load with a fixed key and with tracking off, and wraps either a singleton body or a lambda
 * obtained from another class.
 */
package app.ui.food;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class FoodScreenComposables {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1194946655, false, RecognizeAgainContent.INSTANCE);
    /**
     * The keys for lambda2, lambda3 and lambda6 equal the trace keys inside PhotoTitleTextContent,
     * CloseIconContent and MemberBadgeContent.
     */
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(1691884651, false, PhotoTitleTextContent.INSTANCE);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1115947133, false, CloseIconContent.INSTANCE);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-114259804, false, CardComposables.INSTANCE);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(262521543, false, EatingOutItemsBuilder.INSTANCE);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(922198103, false, MemberBadgeContent.INSTANCE);
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(941054961, false, BristolBarDrawer.photoRecognizeLambda7);
    /**
     * The content is fetched once through a getter when this class initializes, so later changes
     * to what that getter returns are not seen here.
     */
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(-885033323, false, FoodPhotoAddedBadgeLambdaKt.getFoodPhotoAddedBadgeContent());
    /**
     * Inline adapter that ignores the incoming changed flags and calls AiSuggestionLabel with 0.
     */
    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(163709822, false, (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (composer, changed) -> {
        AiSuggestionLabelKt.AiSuggestionLabel(composer, 0);
        return kotlin.Unit.INSTANCE;
    });
}
