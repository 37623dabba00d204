package app.ui.food

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The refresh is cancelled if the view model is cleared first.
 */
fun FoodPhotoViewModel.launchPhotoUsageRefresh() {
    viewModelScope.launch {
        refreshPhotoUsage()
    }
}
