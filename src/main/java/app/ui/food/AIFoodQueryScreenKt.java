package app.ui.food;

import androidx.compose.runtime.Composer;

import com.prirozo.app.ui.food.AIFoodQueryViewModel;

import kotlin.jvm.functions.Function0;

/**
 * The facade name the first commit's restart lambdas call (ComposableRouter kind 7): the food
 * question screen itself is AIFoodQueryScreen in AIFoodQueryChat.kt, whose facade the other Java
 * pieces call as AIFoodQueryScreen.
 */
public final class AIFoodQueryScreenKt {
    private AIFoodQueryScreenKt() {
    }

    public static void AIFoodQueryScreen(Function0 onBack, Function0 onOpenAISettings, AIFoodQueryViewModel viewModel, Composer composer, int changed) {
        app.ui.food.AIFoodQueryScreen.AIFoodQueryScreen(onBack, onOpenAISettings, viewModel, composer, changed, 0);
    }
}
