package app.ui.components

/**
 * The home-screen tour steps, shown in declaration order. Title and body are localized source
 * text; action is the label of the card's action button.
 */
enum class CoachTooltipModel(val title: String, val body: String, val action: String) {
    HOME_MEAL_CARD("记录今天的饮食", "在这里记录每一餐，查看当天的 FODMAP 摄入。", "下一步"),
    AI_RECIPE("AI 食谱推荐", "按你当前的阶段推荐低 FODMAP 食谱。", "下一步"),
    RELAXATION_HUB("放松练习", "呼吸和肠脑音频练习，帮助缓解不适。", "下一步"),
    Quota("AI 使用额度", "免费账号每天有固定的 AI 使用次数，会员不限次数。", "完成"),
}
