/*
 * Static sources of localized FODMAP text. One is a six-entry map from category keys to display
 * labels. The other is an eight-entry list of diet tips.
 */
package app.ui.today;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import localization.StringLookup;

import java.util.List;
import java.util.Map;

public final class FodmapData {

    /**
     * Builds and localizes a new map on every call. The keys are fixed lowercase identifiers, and
     * mapOf keeps them in the listed order.
     */
    public static Map<String, String> getFodmapTypes() {
        return MapsKt.mapOf(new Pair("gos", StringLookup.localize("低聚半乳糖·豆类")), new Pair("lactose", StringLookup.localize("乳糖·奶制品")), new Pair("sorbitol", StringLookup.localize("山梨糖醇·多元醇")), new Pair("mannitol", StringLookup.localize("甘露糖醇·多元醇")), new Pair("fructose", StringLookup.localize("果糖（超量）")), new Pair("fructans", StringLookup.localize("果聚糖·小麦")));
    }

    /**
     * The first five entries follow weeks one to four and then weeks five to eight, in that order.
     * The last three are general tips not tied to a week.
     */
    public static List<String> getWeeklyTips() {
        return CollectionsKt.listOf(StringLookup.localize("第 1 周：清空厨房里的高 FODMAP 食品，用低 FODMAP 替代品填充，减少意外接触。"), StringLookup.localize("第 2 周：饮食已趋稳定，这周重点是找到你最喜欢的 3 道低 FODMAP 正餐，备好食材以应对忙碌工作日。"), StringLookup.localize("第 3 周：症状若有改善，恭喜你！请继续坚持并记录趋势，改善通常在第 3-4 周最明显。"), StringLookup.localize("第 4 周：排除期接近尾声，开始做好挑战期的心理和食材准备。"), StringLookup.localize("第 5-8 周（挑战期）：每组测试前请确保至少连续 2 天无明显症状，基线越干净，结论越准确。"), StringLookup.localize("每次外出就餐前，用 App 的「外出就餐助手」快速回顾你的安全食物清单。"), StringLookup.localize("在家烹饪是控制 FODMAP 最有效的方式——试试本周的食谱推荐，简单又美味。"), StringLookup.localize("坚持就是胜利。即使偶有失误，继续记录、继续前行比完美执行更重要。"));
    }
}
