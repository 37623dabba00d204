/*
 * Sends a food query through the view model's apiService, wrapping query, category and the
 * optional phase in a FoodQueryRequest and passing the token as a Bearer header.
 */
package app.ui.food

import com.prirozo.app.data.remote.FoodQueryRequest
import com.prirozo.app.ui.food.AIFoodQueryViewModel

class FoodQueryCall(
    private val viewModel: AIFoodQueryViewModel,
    private val query: String,
    private val category: String,
    private val phase: String?,
    private val authToken: String,
) {
    suspend operator fun invoke() =
        viewModel.apiService.foodQuery(
            FoodQueryRequest(query, category, phase),
            "Bearer $authToken",
        )
}
