/*
 * Routes UI events to navigation, with caseIndex choosing which action one instance performs. The
 * single Any? argument is cast to the type that case expects, so a value of the wrong type throws
 * ClassCastException. Most cases turn the argument into a route string and call navigate. Cases 1
 * and 3 instead act as NavOptionsBuilder blocks, and case 0 runs case 1 as its options block.
 * Cases 4 and 6 build the same route, and so do cases 2 and 14 for the meal log.
 */
package com.prirozo.app

import android.net.Uri
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.ui.settings.BreathingTechnique
import app.ui.settings.EmergencyActionItem
import com.prirozo.app.data.model.Article
import com.prirozo.app.data.model.FodmapFood
import com.prirozo.app.data.local.entity.BowelLogEntity
import com.prirozo.app.data.local.entity.DormeToEntity
import com.prirozo.app.data.local.entity.MealLogEntity

class NavigationCallback(
    private val navController: NavHostController,
    private val caseIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val route = p1 as String
                // The instance with case 1 works as the NavOptionsBuilder.() -> Unit block,
                // because a function that takes Any? accepts the builder as its argument.
                navController.navigate(route, NavigationCallback(navController, 1))
            }
            1 -> {
                val builder = p1 as NavOptionsBuilder
                // Tab-style switching: the back stack is cut down to the graph's start destination
                // and the state of the popped screens is saved. launchSingleTop and restoreState
                // then reuse or restore a tab instead of stacking a second copy of it.
                builder.popUpTo(navController.graph.startDestinationId) { saveState = true }
                builder.launchSingleTop = true
                builder.restoreState = true
            }
            2 -> {
                val id = p1 as String
                navController.navigate("meal_log?editId=$id")
            }
            3 -> {
                val builder = p1 as NavOptionsBuilder
                // NavigationGraphCallback case 7 only sets saveState = true, so this case ends up
                // with the same options as case 1.
                builder.popUpTo(navController.graph.startDestinationId, NavigationGraphCallback(7))
                builder.launchSingleTop = true
                builder.restoreState = true
            }
            4 -> {
                // A null editId opens the symptom log with no query, which means a new entry
                // rather than an edit.
                val editId = p1 as String?
                navController.navigate(if (editId != null) "symptom_log?editId=$editId" else "symptom_log")
            }
            5 -> {
                val food = p1 as FodmapFood
                // The mapping touches only "moderate", which becomes "mid"; any other risk value
                // is passed on unchanged.
                val risk = food.phaseRisk
                // The meal log screen expects "mid" instead of "moderate"
                val level = if (risk == "moderate") "mid" else risk
                // Uri.encode escapes reserved characters, so a food name such as "Garlic & onion"
                // goes into the route as "Garlic%20%26%20onion" and cannot split the query string.
                navController.navigate("meal_log_food?foodId=${Uri.encode(food.id)}&prefillText=${Uri.encode(food.name)}&prefillLevel=${Uri.encode(level)}")
            }
            6 -> {
                val editId = p1 as String?
                navController.navigate(if (editId != null) "symptom_log?editId=$editId" else "symptom_log")
            }
            7 -> {
                val technique = p1 as BreathingTechnique
                navController.navigate("breathing_session/${technique.id}")
            }
            8 -> {
                val weekId = p1 as Int
                navController.navigate("gut_brain_week/$weekId")
            }
            9 -> {
                val tool = p1 as EmergencyActionItem
                navController.navigate("gbt_player/${tool.id}?title=${Uri.encode(tool.title)}&subtitle=${Uri.encode(tool.subtitle)}")
            }
            10 -> {
                val recipeId = p1 as String
                navController.navigate("recipe/$recipeId")
            }
            11 -> {
                val text = p1 as String
                // The text is stored on the entry that is current before navigate runs, which then
                // sits just below the new ai_recipe_result entry. If there is no current entry,
                // nothing is stored, but the navigation still happens.
                navController.currentBackStackEntry?.savedStateHandle?.set("ai_recipe_result_text", text)
                navController.navigate("ai_recipe_result")
            }
            12 -> {
                val articleId = (p1 as Article).id
                navController.navigate("article/$articleId")
            }
            13 -> {
                val dateMs = p1 as Long
                // Only a positive timestamp is passed on; a dateMs of 0 or less opens the meal log
                // without a preselected date.
                if (dateMs > 0L) {
                    navController.navigate("meal_log?preselectedDateMs=$dateMs")
                } else {
                    navController.navigate("meal_log")
                }
            }
            14 -> {
                val recordId = (p1 as MealLogEntity).id
                navController.navigate("meal_log?editId=$recordId")
            }
            15 -> {
                val recordId = (p1 as DormeToEntity).id
                navController.navigate("symptom_log?editId=$recordId")
            }
            else -> {
                // Every caseIndex not matched above, negative ones included, lands here and
                // expects a BowelLogEntity.
                val recordId = (p1 as BowelLogEntity).id
                navController.navigate("bowel_log?editId=$recordId")
            }
        }
    }
}
