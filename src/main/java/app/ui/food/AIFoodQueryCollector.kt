package app.ui.food

import com.prirozo.app.ui.food.AIFoodQueryViewModel
import y2.W_2

internal class AIFoodQueryCollector(
    private val vm: AIFoodQueryViewModel,
) {
    suspend fun collect() {
        // Suspends while the flow is collected. Each emitted entitlement replaces the copy held in
        // state.
        W_2.k(vm.authRepository.entitlement).collect { entitlement ->
            vm.updateState { it.copy(entitlement = entitlement) }
        }
    }
}
