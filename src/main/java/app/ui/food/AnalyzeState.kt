package app.ui.food

import com.prirozo.app.data.remote.FoodImageResponse

/**
 * State of the food photo analysis: [EmptyPhotoSlot] before a photo, [EmptyStateSlot] while it is
 * analysed, then [SuccessState], [ErrorState] or [QuotaReachedState].
 */
abstract class AnalyzeState

/** The server's answer to one photo; its result may be missing. */
data class SuccessState(val response: FoodImageResponse) : AnalyzeState()
