package com.prirozo.app

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

/**
 * If the feature tour is still the current destination, navigates to Today,
 * popping the back stack and launching single-top.
 */
@Suppress("UNCHECKED_CAST")
suspend fun featureTour(navController: NavController) {
    // Navigates only if the tour is still showing, so leaving it first causes no extra jump.
    if (navController.currentDestination?.route == "feature_tour") {
        // The options pop to id 0 inclusively and launch Today single-top.
        navController.navigate("today", UiLambdaDispatcher(1) as (NavOptionsBuilder.() -> Unit))
    }
}

/** The feature tour route's effect block: runs featureTour for the controller. */
class FeatureTourCoroutine(private val navController: NavController) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = featureTour(navController)
}
