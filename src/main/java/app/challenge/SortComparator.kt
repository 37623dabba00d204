/*
 * Compares recipes, foods, suspect items or meal logs in a single Comparator<Any?>, switching on
 * the integer kind and casting both captured and the arguments to what that kind needs. Kinds 2 to
 * 5 call a wrapped comparator and only break its ties, so sort chains are built by nesting
 * instances. A mismatched type throws ClassCastException when compare runs, not at construction.
 */
package app.challenge

import com.prirozo.app.data.local.entity.MealLogEntity
import com.prirozo.app.data.model.FodmapFood
import com.prirozo.app.data.model.Recipe
import app.ui.progress.SuspectItem
import com.prirozo.app.ui.today.TodayViewModel

/**
 * 依 [kind] 選擇排序規則的比較器；[captured] 是該規則所需的資料
 * （排序表、搜尋字串、前一層比較器、id 集合或 ViewModel）。
 */
class SortComparator(
    private val captured: Any?,
    private val kind: Int,
) : Comparator<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Any?, b: Any?): Int =
        when (kind) {
            // 食譜依排序表中的位置，未列入者排最後
            0 -> {
                val order = captured as LinkedHashMap<String, Int>
                // Ids not in the map become Int.MAX_VALUE, so they sort after every listed recipe
                // and tie with each other.
                compareValues(
                    order[(a as Recipe).id] ?: Int.MAX_VALUE,
                    order[(b as Recipe).id] ?: Int.MAX_VALUE,
                )
            }
            // 名稱以搜尋字串開頭的食物排前面
            1 -> {
                val query = captured as String
                // b is passed first so that matches sort first: if a matches and b does not,
                // compareValues(false, true) returns -1.
                compareValues(
                    (b as FodmapFood).name.startsWith(query, ignoreCase = true),
                    (a as FodmapFood).name.startsWith(query, ignoreCase = true),
                )
            }
            2 -> {
                val compare = (captured as SortComparator).compare(a, b)
                if (compare == 0) compareValues((a as SuspectItem).label, (b as SuspectItem).label) else compare
            }
            // 同分時 type 為 "food" 的排前面
            3 -> {
                val compare = (captured as Comparator<Any?>).compare(a, b)
                if (compare == 0) {
                    compareValues((b as SuspectItem).iconType == "food", (a as SuspectItem).iconType == "food")
                } else {
                    compare
                }
            }
            4 -> {
                val compare = (captured as SortComparator).compare(a, b)
                // The arguments are swapped, so among ties the higher significantCount sorts
                // first.
                if (compare == 0) compareValues((b as SuspectItem).significantCount, (a as SuspectItem).significantCount) else compare
            }
            // 同分時比例較高者排前面
            5 -> {
                var compare = (captured as SortComparator).compare(a, b)
                if (compare == 0) {
                    val second = b as SuspectItem
                    val first = a as SuspectItem
                    // 3 of 4 (0.75) sorts before 2 of 5 (0.4). A count of zero gives Infinity or
                    // NaN from the double division, not an exception.
                    compare = compareValues(
                        second.significantCount.toDouble() / second.count,
                        first.significantCount.toDouble() / first.count,
                    )
                }
                compare
            }
            // 集合中的食譜排前面
            6 -> {
                val ids = captured as Set<String>
                // The swapped arguments put recipes whose id is in the set first; all other pairs
                // tie.
                compareValues(ids.contains((b as Recipe).id), ids.contains((a as Recipe).id))
            }
            else -> {
                val viewModel = captured as TodayViewModel
                // Any kind outside 0 to 6 lands here and orders meal logs by the ViewModel's
                // mealTypeOrder of each mealType.
                compareValues(
                    viewModel.mealTypeOrder((a as MealLogEntity).mealType),
                    viewModel.mealTypeOrder((b as MealLogEntity).mealType),
                )
            }
        }
}
