package app.challenge

/** 可見狀態：剩餘天數、方案名稱、價格（元）與到期時間。 */
data class VisibleState(
    val daysLeft: Int,
    val planLabel: String,
    val priceYuan: Int,
    val expiresAt: Long,
) : SubscriptionBannerState
