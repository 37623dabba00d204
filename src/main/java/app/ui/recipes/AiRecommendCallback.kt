package app.ui.recipes

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.compose.ActionDisposable
import com.prirozo.app.ui.recipes.RecipesViewModel

/**
 * A plain (String) -> Unit, so it can be passed as a callback; the query reaches the view model
 * unchanged.
 */
class AiRecommendCallback(
    private val viewModel: RecipesViewModel,
) : (String) -> Unit {
    override fun invoke(query: String) {
        viewModel.requestAiRecommend(query)
    }
}

// Disposable effect for the recipes screen; the returned result runs the view model's cleanup on dispose.
class RecipesDisposableEffect(
    private val viewModel: RecipesViewModel,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        ActionDisposable(viewModel, 5)
}
