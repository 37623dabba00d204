/*
 * Lets non-suspending callers run refreshPhotoUsage in the view model's scope, which cancels it
 * when the view model is cleared.
 */
package app.ui.food

import androidx.lifecycle.viewModelScope
import com.prirozo.app.ui.food.FoodPhotoViewModel
import kotlinx.coroutines.launch

fun FoodPhotoViewModel.launchPhotoUsageRefresh() {
    viewModelScope.launch {
        refreshPhotoUsage()
    }
}
