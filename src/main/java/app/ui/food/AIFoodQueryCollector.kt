/*
 * Copies each new membership flag from the repository into the view model's state as
 * quotaIsMember.
 */
package app.ui.food

import com.prirozo.app.ui.food.AIFoodQueryViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update

internal class AIFoodQueryCollector(
    private val vm: AIFoodQueryViewModel,
) {
    suspend fun collect() {
        // Suspends until the flow ends or the caller is cancelled, and equal repeated values are
        // skipped.
        vm.membershipRepository.isMemberFlow.distinctUntilChanged().collect { entitlement ->
            vm._state.update { it.copy(quotaIsMember = entitlement) }
        }
    }
}
