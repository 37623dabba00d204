/*
 * Builds the six challenge groups from one options table: each group takes its first option's
 * food, doses and notes as the default and lists the other options' foods as alternatives. options
 * must stay declared before groups, since object properties initialize in order and group() reads
 * options while groups is being built.
 */
package app.challenge

import app.ui.challenge.ChallengeGroup
import app.ui.challenge.TestFoodOption

/**
 * 6 大类 FODMAP 挑战分组（第 1~4 天逐日加量，第 5~7 天洗脱），
 * 以及第 1 天可换的同组测试食物。
 */
object ChallengeCatalog {

    /**
     * Each option has four doses, one per dosing day 1 to 4, matched by the four notes dayNotes
     * returns; the first option of each key is the group default.
     */
    private val options: Map<String, List<TestFoodOption>> = mapOf(
        "gos" to listOf(
            TestFoodOption("罐装鹰嘴豆（沥干冲洗）", listOf("1/4 杯", "1/3 杯", "1/2 杯", "2/3 杯"), dayNotes("随午餐吃")),
            TestFoodOption("罐装扁豆（沥干冲洗）", listOf("1/4 杯", "1/3 杯", "1/2 杯", "2/3 杯"), dayNotes("拌入沙拉")),
        ),
        "lactose" to listOf(
            TestFoodOption("牛奶", listOf("60 ml", "125 ml", "190 ml", "250 ml"), dayNotes("单独喝一杯")),
            TestFoodOption("原味酸奶", listOf("50 g", "100 g", "150 g", "200 g"), dayNotes("当加餐吃")),
        ),
        "sorbitol" to listOf(
            TestFoodOption("牛油果", listOf("1/8 个", "1/4 个", "1/3 个", "1/2 个"), dayNotes("抹在低 FODMAP 面包上")),
            TestFoodOption("黑莓", listOf("3 颗", "6 颗", "10 颗", "15 颗"), dayNotes("当加餐吃")),
        ),
        "mannitol" to listOf(
            TestFoodOption("蘑菇", listOf("1/4 杯", "1/2 杯", "3/4 杯", "1 杯"), dayNotes("炒熟随餐吃")),
            TestFoodOption("花椰菜", listOf("1/4 杯", "1/2 杯", "3/4 杯", "1 杯"), dayNotes("蒸熟随餐吃")),
        ),
        "fructose" to listOf(
            TestFoodOption("蜂蜜", listOf("1/2 茶匙", "1 茶匙", "2 茶匙", "1 汤匙"), dayNotes("加在温水或燕麦里")),
            TestFoodOption("芒果", listOf("1/4 个", "1/3 个", "1/2 个", "1 个"), dayNotes("当加餐吃")),
        ),
        "fructans" to listOf(
            TestFoodOption("全麦面包", listOf("1/2 片", "1 片", "2 片", "3 片"), dayNotes("当早餐吃")),
            TestFoodOption("大蒜", listOf("1/4 瓣", "1/2 瓣", "1 瓣", "2 瓣"), dayNotes("炒进菜里")),
            TestFoodOption("洋葱", listOf("1 汤匙", "1/4 个", "1/3 个", "1/2 个"), dayNotes("炒进菜里")),
        ),
    )

    private val groups: List<ChallengeGroup> = listOf(
        group("gos", "低聚半乳糖", "GOS（低聚半乳糖） — 豆类", "🫘", "moderate"),
        group("lactose", "乳糖", "乳糖（双糖） — 奶制品", "🥛", "low"),
        group("sorbitol", "山梨糖醇", "山梨糖醇（多元醇） — 核果、牛油果", "🥑", "moderate"),
        group("mannitol", "甘露糖醇", "甘露糖醇（多元醇） — 蘑菇、花椰菜", "🍄", "moderate"),
        group("fructose", "果糖", "果糖（超量） — 蜂蜜、芒果", "🍯", "low"),
        group("fructans", "果聚糖", "果聚糖 — 小麦、大蒜、洋葱", "🌾", "high"),
    )

    /**
     * Only the first note includes how; the other three are the same for every food.
     */
    private fun dayNotes(how: String) = listOf(
        "$how，从最小量开始",
        "无明显不适再加量",
        "记录餐后 24 小时内的反应",
        "最大量；出现明显症状可提前停止",
    )

    private fun group(id: String, name: String, type: String, icon: String, risk: String): ChallengeGroup {
        // getValue throws NoSuchElementException for an id missing from options, so every group id
        // must be a key there.
        val list = options.getValue(id)
        // stackingWarning is non-empty only for risk "high", here only fructans; washout food and
        // caution are the same text for all groups.
        return ChallengeGroup(
            id = id,
            name = name,
            fodmapType = type,
            icon = icon,
            testFood = list.first().food,
            dayDoses = list.first().dayDoses,
            dayNotes = list.first().dayNotes,
            washoutFood = "米饭、燕麦、鸡蛋、胡萝卜等低 FODMAP 食物",
            caution = "测试期间其余饮食保持低 FODMAP，一次只测一组。",
            stackingWarning = if (risk == "high") "同一餐里不要叠加其他高 FODMAP 食物，以免混淆反应来源。" else "",
            riskLevel = risk,
            alternatives = list.drop(1).map { it.food },
        )
    }

    /**
     * groups() and all() return the same list instance.
     */
    fun groups(): List<ChallengeGroup> = groups

    fun all(): List<ChallengeGroup> = groups

    /** 第 1 天可选的测试食物：本组默认食物在前，其余为同组替代。 */
    fun alternativesFor(group: ChallengeGroup): List<TestFoodOption> = options[group.id].orEmpty()
}
