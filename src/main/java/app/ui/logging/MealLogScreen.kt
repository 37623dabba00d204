/*
 * Builds a Compose form for recording a new meal or editing one: meal type, chosen foods, FODMAP
 * level, portion and notes, which are then handed to LoggingViewModel.saveMeal. MealLogScreen
 * keeps the form in rememberSaveable values and a saveable SnapshotStateList of food names.
 * FoodPickerSheet receives that same list and toggles entries in place, so both views always show
 * the same selection. The form is filled once, from prefill arguments or from a meal loaded
 * through the view model, and the initialized flag marks that. After that, the most recent meal of
 * the chosen type may seed an empty form. Effects watch the view model's saved, error and limit
 * flags, then navigate, show a snackbar or open the premium dialog, and clear each flag once
 * handled.
 */
package app.ui.logging

import com.prirozo.app.ui.logging.LoggingViewModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.prirozo.app.data.model.FodmapFood
import com.prirozo.app.ui.premium.PremiumFeature
import com.prirozo.app.ui.premium.PremiumGateDialog
import java.text.DateFormat
import java.util.Date

// ── Category pill ────────────────────────────────────────────
@Composable
fun CategoryPill(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // A 999.dp radius is larger than half of any pill height, so both ends come out fully round
    // whatever the label length.
    val shape = RoundedCornerShape(999.dp)
    // Selection swaps the container and text colours as a matched pair (primaryContainer with
    // onPrimaryContainer), which keeps the label readable in both states.
    Surface(
        onClick = onClick,
        shape = shape,
        color = if (selected) MaterialTheme.colorScheme.primaryContainer
               else MaterialTheme.colorScheme.surfaceContainerLow,
    ) {
        Text(
            text = label,
            style = MaterialTheme.typography.labelLarge,
            color = if (selected) MaterialTheme.colorScheme.onPrimaryContainer
                   else MaterialTheme.colorScheme.onSurfaceVariant,
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
        )
    }
}

// ── FODMAP level button ──────────────────────────────────────
@Composable
fun FodmapLevelButton(
    label: String,
    desc: String,
    color: Color,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val shape = RoundedCornerShape(14.dp)
    // Selection is otherwise shown only by colour and elevation, so the selected semantics
    // property exposes it to accessibility services.
    Surface(
        onClick = onClick,
        modifier = modifier.semantics { this.selected = selected },
        shape = shape,
        color = if (selected) color else MaterialTheme.colorScheme.surfaceContainerLow,
        shadowElevation = if (selected) 2.dp else 0.dp,
    ) {
        Column(modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp)) {
            Text(label, style = MaterialTheme.typography.labelLarge)
            Text(
                desc,
                style = MaterialTheme.typography.labelSmall,
                color = if (selected) MaterialTheme.colorScheme.onSurface
                       else MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}

// ── Food picker sheet ────────────────────────────────────────
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun FoodPickerSheet(
    suggestions: List<FodmapFood>,
    selectedFoods: SnapshotStateList<String>,
    onConfirm: () -> Unit,
) {
    // With skipPartiallyExpanded false, the sheet can rest at a partial height before the user
    // drags it open fully.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    // The search text and category filter use plain remember, so they start empty again each time
    // the sheet is opened.
    val searchQueryState = remember { mutableStateOf("") }
    var searchQuery by searchQueryState
    val selectedCategoryState = remember { mutableStateOf<String?>(null) }
    var selectedCategory by selectedCategoryState

    // Categories keep the order in which they first appear in suggestions, with duplicates
    // dropped; they are recomputed only when the suggestions list changes.
    val categories = remember(suggestions) {
        suggestions.map { it.category }.distinct()
    }

    // The search filter runs first and the category filter second, and a food must pass both.
    // Example: query "ric" with category A keeps only foods in A whose name or any alias contains
    // "ric", ignoring case. A query of only spaces counts as blank and filters nothing.
    val filtered = remember(suggestions, searchQuery, selectedCategory) {
        suggestions.let { list ->
            if (searchQuery.isNotBlank()) list.filter {
                it.name.contains(searchQuery, ignoreCase = true) ||
                it.aliases.any { a -> a.contains(searchQuery, ignoreCase = true) }
            }
            else list
        }.let { list ->
            if (selectedCategory != null) list.filter { it.category == selectedCategory } else list
        }
    }

    // Dismissing by swipe or by tapping outside also calls onConfirm. Toggles are already written
    // to the shared list, so closing the sheet in any way keeps them.
    ModalBottomSheet(onDismissRequest = onConfirm, sheetState = sheetState) {
        // The first commit's sheet content: search, category pills, food rows that toggle food ids, confirm.
        FoodPickerSheetContent(categories, filtered, selectedFoods as SnapshotStateList<Any>, onConfirm, searchQueryState, selectedCategoryState as MutableState<Any>).Content()
    }
}

// ── Food suggestion chips ────────────────────────────────────
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FoodSuggestionChips(
    suggestions: List<String>,
    onSelect: (String) -> Unit,
) {
    // Chips wrap onto new lines when the row is full. This composable only reports the tapped
    // name; the caller decides whether to add it.
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        suggestions.forEach { name ->
            SuggestionChip(onClick = { onSelect(name) }, label = { Text(name) })
        }
    }
}

// ── Main ─────────────────────────────────────────────────────
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun MealLogScreen(
    onSaved: () -> Unit,
    onBack: () -> Unit,
    onUpgrade: () -> Unit,
    editMealId: String? = null,
    prefillMealType: String? = null,
    prefillFoods: String? = null,
    prefillNotes: String? = null,
    prefillTimestamp: Long? = null,
    onPhotoClick: () -> Unit = {},
    model: LoggingViewModel = hiltViewModel(),
    prefillLevel: String? = null,
) {
    // state carries editingMeal, saved, error and limitReached. foodSuggestions feeds the quick
    // chips, and allFoods is the full catalogue for the picker.
    val state by model.state.collectAsState()
    val foodSuggestions by model.foodSuggestions.collectAsState()
    val allFoods by model.allFoods.collectAsState()
    val snack = remember { SnackbarHostState() }
    var showFoodPicker by remember { mutableStateOf(false) }
    var showLimitDialog by remember { mutableStateOf(false) }
    // isEditing drives the title, the save label and the photo banner, and it stops the
    // recent-meal template.
    val isEditing = editMealId != null

    // These fields use rememberSaveable, so user input survives configuration changes and
    // saved-state restoration. The defaults are breakfast, empty text, no level and the current
    // time.
    var mealType by rememberSaveable { mutableStateOf("早餐") }
    var notes by rememberSaveable { mutableStateOf("") }
    var portion by rememberSaveable { mutableStateOf("") }
    var fodmapLevel by rememberSaveable { mutableStateOf<String?>(null) }
    var mealTime by rememberSaveable { mutableLongStateOf(System.currentTimeMillis()) }
    // Guards the form against being filled again after recreation
    var initialized by rememberSaveable { mutableStateOf(false) }
    // A SnapshotStateList cannot be saved directly, so listSaver stores a plain List<String> and
    // rebuilds a state list on restore. Changes to the list trigger recomposition.
    val selectedFoods = rememberSaveable(
        saver = listSaver<SnapshotStateList<String>, String>(
            save = { it.toList() },
            restore = { it.toMutableStateList() },
        ),
    ) { mutableStateListOf() }

    // Load the meal being edited, or apply the values passed in
    LaunchedEffect(editMealId) {
        // When editing, this effect only starts the load; filling the form waits for the
        // editingMeal effect below.
        if (editMealId != null) {
            model.loadMealPrefillById(editMealId)
        } else if (!initialized) {
            // Each prefill value is applied only when it is non-null, so any value not passed
            // keeps its default.
            prefillTimestamp?.let { mealTime = it }
            prefillMealType?.let { mealType = it }
            prefillNotes?.let { notes = it }
            prefillLevel?.takeIf { it.isNotEmpty() }?.let { fodmapLevel = it }
            prefillFoods?.let { foods ->
                selectedFoods.clear()
                // prefillFoods is a comma-separated string whose entries are trimmed and then
                // dropped if empty. Example: " rice, ,tofu" becomes [rice, tofu].
                selectedFoods.addAll(foods.split(",").map { it.trim() }.filter { it.isNotEmpty() })
            }
            // This is set even when every prefill is null, which is what allows the template
            // effect to run later.
            initialized = true
        }
    }

    // Fill the form from the loaded meal
    LaunchedEffect(state.prefillMeal) {
        // The effect does nothing until the view model exposes a meal.
        val meal = state.prefillMeal ?: return@LaunchedEffect
        // Once the form has been filled, later emissions of the meal do not replace what the user
        // has changed.
        if (initialized) return@LaunchedEffect
        mealType = meal.mealType
        notes = meal.freeText.orEmpty()
        portion = meal.portionNote.orEmpty()
        fodmapLevel = meal.quickLevel
        mealTime = meal.date
        selectedFoods.clear()
        // The loaded meal's foods replace the list completely rather than being merged into it.
        selectedFoods.addAll(meal.foodIds.split(",").filter { it.isNotBlank() })
        initialized = true
    }

    // This flag uses plain remember and resets after recreation. The check on selectedFoods below
    // still stops a second application, because the food list itself is saved.
    var templateApplied by remember { mutableStateOf(false) }

    // Offer the most recent meal of the chosen type as a starting point
    LaunchedEffect(mealType) {
        // Keyed on mealType, so the effect runs at first composition and again on every meal-type
        // pill change. It never runs while editing, after a template has been used, or before the
        // form is initialized.
        if (isEditing || templateApplied || !initialized) return@LaunchedEffect
        // Any navigation prefill of meal type or foods turns the template off for the whole visit.
        if (prefillMealType != null || prefillFoods != null) return@LaunchedEffect
        // Only an empty food list is seeded, so the user's own picks are never mixed with template
        // foods.
        if (selectedFoods.isNotEmpty()) return@LaunchedEffect
        // If no earlier meal of this type exists, nothing changes and templateApplied stays false,
        // so a later change of meal type can try again.
        val recent = model.recentMealOfType(mealType) ?: return@LaunchedEffect
        selectedFoods.addAll(recent.foodIds.split(",").filter { it.isNotBlank() })
        // Notes, portion and level are copied only into fields that are still empty or unset.
        if (notes.isEmpty()) notes = recent.freeText.orEmpty()
        if (portion.isEmpty()) portion = recent.portionNote.orEmpty()
        if (fodmapLevel == null) fodmapLevel = recent.quickLevel
        templateApplied = true
    }

    // The effect is keyed on the flag, so onSaved fires once each time saved turns true.
    LaunchedEffect(state.saved) { if (state.saved) onSaved() }
    LaunchedEffect(state.error) {
        state.error?.let {
            // showSnackbar suspends until the snackbar is dismissed, so the error is cleared only
            // afterwards. Clearing it to null lets the same message trigger the effect again
            // later.
            snack.showSnackbar(it)
            model.clearError()
        }
    }
    LaunchedEffect(state.recordingLimitReached) {
        // The flag becomes a local dialog flag and is reset straight away, so hitting the limit
        // again reopens the dialog.
        if (state.recordingLimitReached) {
            showLimitDialog = true
            model.clearRecordingLimit()
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Column {
                        Text(if (isEditing) "食事を編集" else "記録食事")
                        // The subtitle formats mealTime in the device locale's short date and time
                        // style, and it updates whenever mealTime changes.
                        Text(
                            DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(Date(mealTime)),
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.Outlined.ArrowBack, "戻る") } },
            )
        },
        bottomBar = {
            Surface(tonalElevation = 3.dp) {
                // A copy of the food list is passed via toList, so later edits do not alter the
                // arguments. editMealId is passed through unchanged, so one call serves both
                // creating and editing. The button stays disabled while no food is selected.
                Button(
                    onClick = {
                        model.saveMeal(editMealId, mealType, mealTime, selectedFoods.toList(), freeText = notes, portionNote = portion, quickLevel = fodmapLevel)
                    },
                    modifier = Modifier.fillMaxWidth().padding(16.dp).height(48.dp),
                    enabled = selectedFoods.isNotEmpty(),
                ) {
                    // The saved label takes priority over the editing and new-meal labels.
                    Text(if (state.saved) "保存しました！" else if (isEditing) "変更を保存" else "食事を記録")
                }
            }
        },
        snackbarHost = { SnackbarHost(snack) },
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Quick-log banner
            if (!isEditing) {
                // The photo shortcut appears only when a new meal is being recorded.
                item {
                    PhotoShortcutBanner(onClick = onPhotoClick)
                }
            }

            // Meal type
            item {
                FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // The keys on the left are what mealType stores, saves and uses for template
                    // lookup; the right-hand labels are only for display.
                    val mealTypes = listOf(
                        "早餐" to "朝食", "午餐" to "昼食",
                        "晚餐" to "夕食", "加餐" to "間食"
                    )
                    mealTypes.forEach { (key, label) ->
                        CategoryPill(label, mealType == key) { mealType = key }
                    }
                }
            }

            // Foods
            item {
                Column {
                    Text("食材", style = MaterialTheme.typography.labelLarge)
                    if (selectedFoods.isEmpty()) {
                        Text("No foods selected", color = MaterialTheme.colorScheme.onSurfaceVariant)
                    } else {
                        FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                            // Each chip's close icon removes that name by value; remove drops the
                            // first equal entry.
                            selectedFoods.forEach { f ->
                                Surface(onClick = {}, shape = RoundedCornerShape(999.dp)) {
                                    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
                                        Text(f, style = MaterialTheme.typography.labelLarge)
                                        Spacer(modifier = Modifier.width(4.dp))
                                        Icon(Icons.Outlined.Close, null, modifier = Modifier.size(12.dp).clickable { selectedFoods.remove(f) })
                                    }
                                }
                            }
                        }
                    }
                    // Suggestions are added only if absent, so repeated taps do not create
                    // duplicate entries.
                    FoodSuggestionChips(foodSuggestions) { name ->
                        if (name !in selectedFoods) selectedFoods.add(name)
                    }
                    // The flag opened here is read after the list content, where the picker sheet
                    // is composed.
                    Button(onClick = { showFoodPicker = true }, modifier = Modifier.fillMaxWidth()) {
                        Icon(Icons.Outlined.Add, "追加")
                        Spacer(Modifier.width(4.dp))
                        Text("食材を追加")
                    }
                }
            }

            // FODMAP level
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The first element of each triple is the value stored in fodmapLevel; the
                    // colour only tints the button while it is selected.
                    val levels = listOf(
                        Triple("low", "低", Color(0xFF81C784)),
                        Triple("mid", "中", Color(0xFFFFD54F)),
                        Triple("high", "高", Color(0xFFE57373)),
                    )
                    // Tapping the selected level again sets fodmapLevel back to null, so "no
                    // level" can be chosen again.
                    levels.forEach { (key, label, color) ->
                        FodmapLevelButton(
                            label = label,
                            desc = "FODMAP",
                            color = color,
                            selected = fodmapLevel == key,
                            onClick = { fodmapLevel = if (fodmapLevel == key) null else key },
                            modifier = Modifier.weight(1f),
                        )
                    }
                }
            }

            // Portion
            item {
                // Portion is free text and is passed to saveMeal exactly as typed.
                OutlinedTextField(value = portion, onValueChange = { portion = it },
                    label = { Text("量") }, singleLine = true,
                    modifier = Modifier.fillMaxWidth())
            }

            // Notes
            item {
                // A fixed 100.dp height together with minLines 3 keeps the notes box at a steady
                // size.
                OutlinedTextField(value = notes, onValueChange = { notes = it },
                    label = { Text("メモ (任意)") }, placeholder = { Text("食事の様子、症状など…") },
                    modifier = Modifier.fillMaxWidth().height(100.dp), minLines = 3)
            }
        }

        // Food picker bottom sheet
        if (showFoodPicker) {
            // The sheet gets the same selectedFoods instance, so its toggles apply directly;
            // onConfirm only hides it.
            FoodPickerSheet(
                suggestions = allFoods,
                selectedFoods = selectedFoods,
                onConfirm = { showFoodPicker = false },
            )
        }
    }

    // Shown when the free recording limit has been reached
    PremiumGateDialog(
        showLimitDialog,
        PremiumFeature.RecordingDays,
        {
            // The dialog is closed before onUpgrade runs, so it is not still showing if the user
            // comes back.
            showLimitDialog = false
            onUpgrade()
        },
        { showLimitDialog = false },
    )
}

// ── Private composables ──────────────────────────────────────
@Composable
fun PhotoShortcutBanner(onClick: () -> Unit) {
    // A full-width clickable card that calls the onPhotoClick passed down through MealLogScreen.
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        shadowElevation = 1.dp,
    ) {
        Text(
            "",
        )
    }
}
