package com.prirozo.app.ui.logging

import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.logging.MealFormLoader
import app.ui.logging.MealLogContent
import app.ui.logging.MealLogScreenContent
import app.ui.logging.PrefillFromRecentCoroutine
import app.ui.logging.ResetFormCoroutine
import app.ui.logging.TopBarContent
import com.prirozo.app.ui.premium.PremiumFeature
import com.prirozo.app.ui.premium.PremiumGateDialog
import kotlinx.coroutines.CoroutineScope

/**
 * The meal log form, as the routes call it (new, prefilled from a food or a text, for a picked day,
 * or for editing [editMealId]): the first commit's top bar (TopBarContent 1), form (MealLogContent)
 * and save bar (MealLogScreenContent), filled by PrefillFromRecentCoroutine and MealFormLoader
 * and, on a new meal type, ResetFormCoroutine.
 */
@Composable
fun MealLogScreen(
    onSaved: () -> Unit,
    onBack: () -> Unit,
    onUpgrade: () -> Unit,
    editMealId: String? = null,
    prefillText: String? = null,
    prefillFoodId: String? = null,
    prefillLevel: String? = null,
    preselectedDate: Long? = null,
    onPhotoClick: () -> Unit = {},
    viewModel: LoggingViewModel = hiltViewModel(),
) {
    val uiState = viewModel.state.collectAsState()
    val state by uiState
    val allFoods = viewModel.allFoods.collectAsState()
    val searchResults = viewModel.foodSuggestions.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    var showLimitDialog by remember { mutableStateOf(false) }
    val isEditing = editMealId != null

    val mealType = rememberSaveable { mutableStateOf("早餐") }
    val dateMillis = rememberSaveable { mutableLongStateOf(System.currentTimeMillis()) }
    val foodNameInput = rememberSaveable { mutableStateOf("") }
    val amountInput = rememberSaveable { mutableStateOf("") }
    // No level until one is picked: the meal is saved without one.
    val fodmapLevel = rememberSaveable { mutableStateOf<String?>(null) }
    val prefilled = rememberSaveable { mutableStateOf(false) }
    val formLoaded = rememberSaveable { mutableStateOf(false) }
    val showFoodPicker = remember { mutableStateOf(false) }
    val selectedFoods = remember { mutableStateListOf<String>() }

    // The edited meal by its id; else the route's day (noon), text, level and food; else today's meal of this type.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(editMealId, block = PrefillFromRecentCoroutine(
        editMealId, viewModel, preselectedDate, prefillText, prefillLevel, prefillFoodId, selectedFoods,
        prefilled, dateMillis, foodNameInput, fodmapLevel, mealType, null,
    ) as suspend CoroutineScope.() -> Unit)
    // The loaded meal (the edited one, or today's of this meal type) fills the form once.
    LaunchedEffect(state.prefillMeal) {
        @Suppress("UNCHECKED_CAST")
        MealFormLoader(selectedFoods, formLoaded, uiState, foodNameInput, amountInput, fodmapLevel as MutableState<String>, mealType, dateMillis).load()
    }
    // A new meal type on a plain form (no edited meal, day, text or food) starts again from today's meal of that type.
    val resetReady = remember { mutableStateOf(false) }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(mealType.value, block = ResetFormCoroutine(
        prefilled.value, editMealId, prefillText, selectedFoods, viewModel, resetReady, foodNameInput, amountInput,
        fodmapLevel, formLoaded, mealType, null,
    ) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(state.saved) {
        if (state.saved) onSaved()
    }
    LaunchedEffect(state.error) {
        state.error?.let {
            snackbarHostState.showSnackbar(it)
            viewModel.clearError()
        }
    }
    LaunchedEffect(state.recordingLimitReached) {
        if (state.recordingLimitReached) {
            showLimitDialog = true
            viewModel.clearRecordingLimit()
        }
    }

    Scaffold(
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        topBar = { TopBarContent(dateMillis, isEditing, onBack, 1).invoke(currentComposer, 0) },
        bottomBar = {
            @Suppress("UNCHECKED_CAST")
            MealLogScreenContent(
                viewModel, editMealId, mealType as MutableState<Any?>, dateMillis,
                selectedFoods as androidx.compose.runtime.snapshots.SnapshotStateList<Any?>,
                foodNameInput as MutableState<String?>, amountInput as MutableState<String?>, fodmapLevel, uiState, isEditing,
            )
        },
    ) { padding ->
        @Suppress("UNCHECKED_CAST")
        MealLogContent(
            isEditing, onPhotoClick, selectedFoods, mealType, dateMillis, showFoodPicker, allFoods, foodNameInput,
            viewModel, fodmapLevel as MutableState<String>, searchResults, amountInput,
        )(padding)
    }

    PremiumGateDialog(
        showLimitDialog,
        PremiumFeature.RecordingDays,
        {
            showLimitDialog = false
            onUpgrade()
        },
        { showLimitDialog = false },
    )
}
