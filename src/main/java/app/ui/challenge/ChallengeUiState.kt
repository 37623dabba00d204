package app.ui.challenge

/**
 * 挑战页状态。isReady：已登录、计划已开始且已离开除去期（第 5 周起确认后）；
 * results 为分组 id → 判定；activeDay 1~4 为加量日，5~7 为洗脱日。
 */
data class ChallengeUiState(
    val currentWeek: Int = 1,
    val planStarted: Boolean = false,
    val isReady: Boolean = false,
    val isLoggedIn: Boolean = false,
    val phase: String = "elimination",
    val activeGroupId: String? = null,
    val activeDay: Int = 0,
    val results: Map<String, String> = emptyMap(),
    val selectedFood: String? = null,
)
