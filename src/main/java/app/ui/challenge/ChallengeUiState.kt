/*
 * Holds the challenge screen's state snapshot and the two fixed choice sets that its dialogs and
 * pickers offer: four day-7 verdicts and four severity levels.
 */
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

/** 第 7 天给本组的结论；name 的小写即存下的结论代码（如 "partial_low"）。 */
enum class ChallengeVerdict(val symbol: String, val titleKey: String, val descriptionKey: String) {
    /**
     * VerdictPicker lists its buttons in this entry order.
     */
    TOLERATED("✅", "完全耐受", "各剂量都没有明显症状，可纳入长期饮食"),
    PARTIAL_LOW("⚠️", "部分耐受（轻度）", "低剂量可以，高剂量出现轻度症状"),
    PARTIAL_WASHOUT("🔶", "部分耐受（重度）", "症状明显，需要洗脱后再少量尝试"),
    INTOLERANT("❌", "完全不耐受", "小剂量即出现明显症状，继续限制"),
}

/** 当天反应程度，label 为本地化键。 */
enum class SeverityOption(val label: String) {
    /**
     * SeveritySelector shows the levels in this order, with one equal-width pill each.
     */
    NONE("无"),
    MILD("轻度"),
    MODERATE("中度"),
    SEVERE("重度"),
}
