package app.ui.settings

import com.prirozo.app.data.remote.Commission
import com.prirozo.app.data.remote.KolProfile

/** The creator-program page: loading, not a creator yet (intro and apply), or the creator's dashboard. */
sealed class KolContentState : UiMarker {
    object Loading : KolContentState()
    object Unauthenticated : KolContentState()
    data class Dashboard(
        val profile: KolProfile,
        val commissions: List<Commission>,
        val refreshing: Boolean = false,
        val error: String? = null,
    ) : KolContentState()
}
