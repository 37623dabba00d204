/*
 * Adapts TodayViewModel to a two-string callback. Kind 0 updates a meal's level; any other kind
 * quick-creates a meal with the same two arguments.
 */
package app.ui.today

import com.prirozo.app.ui.today.TodayViewModel

/** TodayMealSlotsCard 的 onMealLevelUpdate / onMealCreate lambda 包装。 */
class MealLevelAction(
    private val vm: TodayViewModel,
    private val kind: Int,
) : (String, String) -> Unit {
    override fun invoke(mealId: String, level: String) {
        when (kind) {
            0 -> vm.updateMealLevel(mealId, level)
            else -> vm.quickCreateMeal(mealId, level)
        }
    }
}
