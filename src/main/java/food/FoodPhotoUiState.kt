package food

import com.prirozo.app.data.remote.FoodPhotoResult

/** State of the food photo analysis. */
sealed class FoodPhotoUiState {
    object Idle : FoodPhotoUiState()
    object Loading : FoodPhotoUiState()
    data class Success(val result: FoodPhotoResult) : FoodPhotoUiState()
    data class Error(val message: String) : FoodPhotoUiState()
    data class QuotaReached(val used: Int?, val limit: Int?, val isMember: Boolean) : FoodPhotoUiState()
}
