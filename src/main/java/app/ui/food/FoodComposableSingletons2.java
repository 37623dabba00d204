/*
 * Holds eleven composable lambdas, built once when the class is first initialised, each wrapping
 * one shared body object under its own integer key. Code that reads these static fields gets the
 * same lambda instance on every composition rather than a new one.
 */
package app.ui.food;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class FoodComposableSingletons2 {
    /**
     * Each field is final and set only in the static block below.
     */
    public static final ComposableLambda lambdaHeader;
    public static final ComposableLambda lambdaBody;
    public static final ComposableLambda betaBadge;
    public static final ComposableLambda aiHintRow;
    public static final ComposableLambda foodListPlaceholder;
    public static final ComposableLambda shuffleBatchRow;
    public static final ComposableLambda foodSearchSpacer;
    public static final ComposableLambda itemSpacer;
    public static final ComposableLambda commonComposable;
    public static final ComposableLambda testBannerText;
    public static final ComposableLambda recordFoodButton;

    static {
        // The first argument is the lambda's group key, and false marks the lambda as not tracked,
        // which fits bodies that capture no values.
        lambdaHeader = ComposableLambdaKt.composableLambdaInstance(-1189763161, false, SearchTitleItem.INSTANCE);
        lambdaBody = ComposableLambdaKt.composableLambdaInstance(-1654391028, false, AiIconBox.instance);
        // Key -1803064666 matches the trace key used inside BetaBadgeLambda.
        betaBadge = ComposableLambdaKt.composableLambdaInstance(-1803064666, false, BetaBadgeLambda.INSTANCE);
        aiHintRow = ComposableLambdaKt.composableLambdaInstance(1737344205, false, AiHintRow.instance);
        foodListPlaceholder = ComposableLambdaKt.composableLambdaInstance(986716858, false, FoodListPlaceholderItem.instance);
        shuffleBatchRow = ComposableLambdaKt.composableLambdaInstance(-646361838, false, ShuffleBatchRow.instance);
        foodSearchSpacer = ComposableLambdaKt.composableLambdaInstance(-281632486, false, FoodSearchSpacer.INSTANCE);
        itemSpacer = ComposableLambdaKt.composableLambdaInstance(-246181830, false, ItemSpacer.INSTANCE);
        commonComposable = ComposableLambdaKt.composableLambdaInstance(527259536, false, CommonComposables.instance);
        testBannerText = ComposableLambdaKt.composableLambdaInstance(675839202, false, TestBannerTextContent.INSTANCE);
        recordFoodButton = ComposableLambdaKt.composableLambdaInstance(1103624333, false, RecordFoodButtonContent.instance);
    }
}
