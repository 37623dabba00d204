package app.navigation

/** The routes of the bottom tab bar with their labels, in bar order. */
val bottomTabs = listOf("today" to "今日", "food" to "食物", "challenge" to "挑战", "progress" to "进度", "settings" to "我的")

/** Routes that show the bottom tab bar. */
val bottomTabRoutes: Set<String> = bottomTabs.map { it.first }.toSet()
