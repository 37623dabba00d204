/*
 * Builds the app's root screen as a full-size Box that stacks the navigation host, an optional
 * bottom bar with its centre button, a modal bottom sheet and the coachmark overlay, drawn in that
 * order so each later child paints over the earlier ones. The coachmarkCompleted flag decides
 * whether the bar and button are composed at all and whether the pages leave 80dp free for them.
 * sheetVisible is the one piece of shared state: the centre button sets it true, while dismissing
 * the sheet or finishing the coachmark in the bar sets it false. Its value decides whether the
 * sheet is composed.
 */
package com.prirozo.app

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.pointer.AppBottomBar
import app.ui.assessment.ComposableRouter
import androidx.compose.runtime.currentComposer
import app.ui.components.HomeCoachmarkOverlay
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.ui.components.HomeCoachmarkViewModel

class AppContentLambda(
    private val navController: NavHostController,
    private val authRepository: AuthRepository,
    private val startDestination: String,
    private val coachmarkCompleted: Boolean,
    private val coachmarkKey: String,
    private val coachmarkViewModel: HomeCoachmarkViewModel,
    private val sheetVisible: MutableState<Boolean>,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Drawn first, so every later child of the Box paints over it; while the bar shows, the
            // pages end above its 80dp.
            Box(Modifier.padding(bottom = if (coachmarkCompleted) 0.dp else 80.dp)) {
                AppNavHost(
                    navController = navController,
                    authRepository = authRepository,
                    initialRoute = startDestination,
                )
            }

            if (!coachmarkCompleted) {
                // remember keyed on navController keeps one callback across recompositions and
                // builds a new one only when the controller changes. Case 0 navigates to the route
                // string it is given, using the tab-style options of NavigationCallback case 1.
                val onNavigate = remember(navController) { NavigationCallback(navController, 0) }
                AppBottomBar(
                    coachmarkKey = coachmarkKey,
                    onNavigate = onNavigate,
                    onCoachmarkComplete = { sheetVisible.value = false },
                    modifier = Modifier.align(Alignment.BottomCenter),
                )
                // The bar's centre button (the first commit's centerFab, through its restart lambda
                // ComposableRouter 17) opens the log hub sheet below.
                Box(Modifier.align(Alignment.BottomCenter).padding(bottom = 12.dp)) {
                    ComposableRouter(coachmarkViewModel, Modifier, { sheetVisible.value = true }, 0, 17).invoke(currentComposer, 0)
                }
            }

            // The sheet exists only while the flag is true; when the user dismisses it,
            // onDismissRequest sets the flag false and the next recomposition drops the sheet.
            if (sheetVisible.value) {
                ModalBottomSheet(
                    onDismissRequest = { sheetVisible.value = false },
                    sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
                    content = ComposeScreenLambda(navController, sheetVisible, 0) as Any as @Composable ColumnScope.() -> Unit,
                )
            }

            // Coachmark overlays always last on top of everything
            HomeCoachmarkOverlay(model = coachmarkViewModel)
        }
    }
}
