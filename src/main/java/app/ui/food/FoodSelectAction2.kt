/*
 * Adapts an id lookup into a (String) -> Unit callback. Each call loads the food and stores the
 * result, which may be null, in the given state.
 */
package app.ui.food

import androidx.compose.runtime.MutableState
import com.prirozo.app.data.model.FodmapFood

class FoodSelectAction2(
    dataSource: (String) -> FodmapFood?,
    foodState: MutableState<FodmapFood?>,
) : (String) -> Unit {
    private val loader = dataSource
    private val foodState = foodState
    override fun invoke(fid: String) {
        val food = loader.invoke(fid)
        foodState.value = food
    }
}
