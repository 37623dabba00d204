/*
 * Renders a scrollable meal-logging form as a composable function object, with most of its
 * editable state held by the caller: the chosen foods, meal type, timestamp, picker visibility,
 * text inputs and FODMAP level. Each section reads and writes those shared holders directly, so
 * saving and resetting the form happen outside this code. Typing a food name sends every keystroke
 * to the view model's query, and the results come back through searchResults as suggestion chips;
 * picking one adds it to selectedFoods and clears the input, the query and the level. The date and
 * time chips open platform dialogs that both rewrite the single dateMillis value, and
 * BristolBarDrawer supplies placeholder text and the picker's search hint and icon.
 */
package app.ui.logging

import com.prirozo.app.ui.logging.LoggingViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.InputChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import app.i18n.Localizer
import com.prirozo.app.data.model.FodmapFood
import java.util.Calendar

class MealLogContent(
    private val hasSavedMeals: Boolean,
    private val onRetry: () -> Unit,
    private val selectedFoods: SnapshotStateList<String>,
    private val mealType: MutableState<String>,
    private val dateMillis: MutableLongState,
    private val showFoodPicker: MutableState<Boolean>,
    private val foodSuggestions: State<List<FodmapFood>>,
    private val foodNameInput: MutableState<String>,
    private val viewModel: LoggingViewModel,
    private val fodmapLevel: MutableState<String>,
    private val searchResults: State<List<String>>,
    private val amountInput: MutableState<String>
): @Composable (PaddingValues) -> Unit {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun invoke(padding: PaddingValues) {
        // The incoming padding is applied first, then 24dp on each side; the scroll state is
        // remembered so the scroll position survives recomposition.
        Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .padding(horizontal = 24.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        Spacer(Modifier.height(4.dp))

        // The banner appears only while the caller reports no saved meals; onRetry is passed
        // through to it unchanged.
        if (!hasSavedMeals) {
            PhotoShortcutBanner(onRetry)
        }

        // ── 餐次 ──
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(Localizer.localize("餐次"), style = MaterialTheme.typography.titleLarge)
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // These four strings serve both as the stored mealType value and as the chip
                // labels, and they are not passed through Localizer. Selection is decided by
                // string equality, so exactly one chip is highlighted when mealType holds one of
                // them and none when it holds anything else.
                listOf("早餐", "午餐", "晚餐", "加餐").forEach { meal ->
                    FilterChip(
                        selected = mealType.value == meal,
                        onClick = { mealType.value = meal },
                        label = { Text(meal) }
                    )
                }
            }
        }

        // ── 时间 ──
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(Localizer.localize("时间"), style = MaterialTheme.typography.titleLarge)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                // Dialog visibility lives only in this composition, unlike the hoisted state, so
                // it resets to false whenever this Row leaves the composition.
                var showDatePicker by remember { mutableStateOf(false) }
                var showTimePicker by remember { mutableStateOf(false) }
                Surface(
                    onClick = { showDatePicker = true },
                    shape = RoundedCornerShape(999.dp),
                    color = MaterialTheme.colorScheme.surfaceContainerLow
                ) {
                    // A label object is built from the shared timestamp and invoked at once; the
                    // date and time labels read the same dateMillis, so either dialog updates
                    // both.
                    MealLogDateLabel(dateMillis)()
                }
                Surface(
                    onClick = { showTimePicker = true },
                    shape = RoundedCornerShape(999.dp),
                    color = MaterialTheme.colorScheme.surfaceContainerLow
                ) {
                    MealLogTimeLabel(dateMillis)()
                }

                if (showDatePicker) {
                    // cal is rebuilt on every recomposition while the flag is true, but
                    // DisposableEffect(Unit) runs its body only once each time the flag turns
                    // true. The dialog therefore opens on whatever the timestamp held at that
                    // moment.
                    val cal = Calendar.getInstance().apply { timeInMillis = dateMillis.longValue }
                    val context = LocalContext.current
                    // The effect shows the dialog on entry and dismisses it on dispose, which
                    // happens when the flag goes false or the screen leaves composition. This
                    // keeps a dialog from outliving the form.
                    DisposableEffect(Unit) {
                    val dialog = android.app.DatePickerDialog(
                        context,
                        { _, y, m, d ->
                            val c = Calendar.getInstance().apply {
                                timeInMillis = dateMillis.longValue
                                set(y, m, d)
                            }
                            dateMillis.longValue = c.timeInMillis
                            showDatePicker = false
                        },
                        cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)
                    ).apply { setOnDismissListener { showDatePicker = false } }
                    dialog.show()
                    onDispose { dialog.dismiss() }
                    }
                }
                if (showTimePicker) {
                    val cal = Calendar.getInstance().apply { timeInMillis = dateMillis.longValue }
                    val context = LocalContext.current
                    DisposableEffect(Unit) {
                    // The final true argument asks the dialog for 24-hour mode.
                    val dialog = android.app.TimePickerDialog(
                        context,
                        { _, h, min ->
                            val c = Calendar.getInstance().apply {
                                timeInMillis = dateMillis.longValue
                                set(Calendar.HOUR_OF_DAY, h)
                                set(Calendar.MINUTE, min)
                                set(Calendar.SECOND, 0)
                            }
                            dateMillis.longValue = c.timeInMillis
                            showTimePicker = false
                        },
                        cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), true
                    ).apply { setOnDismissListener { showTimePicker = false } }
                    dialog.show()
                    onDispose { dialog.dismiss() }
                    }
                }
            }
        }

        // ── FODMAP 食物多选 ──
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically) {
                Text(Localizer.localize("FODMAP 食物"), style = MaterialTheme.typography.titleLarge)
                // This only raises showFoodPicker; the sheet itself is rendered further down once
                // that flag is read.
                Surface(
                    onClick = { showFoodPicker.value = true },
                    shape = RoundedCornerShape(999.dp),
                    color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.7f)
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        modifier = androidx.compose.ui.Modifier.padding(horizontal = 12.dp, vertical = 8.dp)
                    ) {
                        Icon(Icons.Default.Add, null, modifier = androidx.compose.ui.Modifier.size(18.dp))
                        Text(Localizer.localize("选择"), style = MaterialTheme.typography.labelMedium, fontWeight = FontWeight.SemiBold)
                    }
                }
            }
            // A tap anywhere on a chip, not just its close icon, removes that name, because the
            // removal is the chip's onClick. remove(name) deletes the first matching entry.
            if (selectedFoods.isNotEmpty()) {
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    selectedFoods.forEach { name ->
                        InputChip(
                            selected = true,
                            onClick = { selectedFoods.remove(name) },
                            label = { Text(name, style = MaterialTheme.typography.labelSmall) },
                            trailingIcon = {
                                Icon(Icons.Default.Close, null, modifier = androidx.compose.ui.Modifier.size(14.dp))
                            }
                        )
                    }
                }
            } else {
                Text(
                    Localizer.localize("从食物数据库中选择，自动关联 FODMAP 风险等级"),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }

        // ── FODMAP 食物选择 ──
        if (showFoodPicker.value) {
            // The sheet receives the same SnapshotStateList that backs the chips above, so any
            // change it makes shows up there at once. Only onConfirm hides it by clearing
            // showFoodPicker.
            FoodPickerSheet(
                suggestions = foodSuggestions.value,
                selectedFoods = selectedFoods,
                onConfirm = { showFoodPicker.value = false }
            )
        }

        // ── 吃了什么 ──
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(
                Localizer.localize("吃了什么"),
                style = MaterialTheme.typography.titleLarge
            )
            Text(
                Localizer.localize("输入食物名称，可从 FODMAP 库中快速选择"),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
            // Every edit updates the local text and the view model's query together, so the search
            // results below track the field as the user types.
            OutlinedTextField(
                value = foodNameInput.value,
                onValueChange = {
                    foodNameInput.value = it
                    viewModel.updateFoodQuery(it)
                },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text(BristolBarDrawer.foodNamePlaceholder()) },
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    imeAction = ImeAction.Next
                ),
                maxLines = 4,
                minLines = 2,
                shape = MaterialTheme.shapes.medium
            )
            val results = searchResults.value
            if (results.isNotEmpty()) {
                // Suggestions are rendered only while the latest result list is non-empty.
                // Selecting one skips names that are already present, which keeps selectedFoods
                // free of duplicates. It also empties the field and resets the view model query,
                // and it sets fodmapLevel to an empty string, which leaves none of the three level
                // buttons selected.
                FoodSuggestionChips(
                    suggestions = results,
                    onSelect = { name ->
                        if (name !in selectedFoods) selectedFoods.add(name)
                        foodNameInput.value = ""
                        fodmapLevel.value = ""
                        viewModel.updateFoodQuery("")
                    }
                )
            }
        }

        // ── 份量（可选） ──
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(Localizer.localize("份量（可选）"), style = MaterialTheme.typography.titleLarge)
            // The amount is stored as free text; nothing in this form parses or validates it.
            OutlinedTextField(
                value = amountInput.value,
                onValueChange = { amountInput.value = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text(BristolBarDrawer.amountPlaceholder()) },
                singleLine = true,
                shape = MaterialTheme.shapes.medium
            )
        }

        // ── FODMAP 等级 ──
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Text(Localizer.localize("这餐的 FODMAP 等级"), style = MaterialTheme.typography.titleLarge)
            Text(
                Localizer.localize("整体评估你这餐的 FODMAP 风险（可在「查食物」中查具体食材）"),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
            // The three buttons share the row equally through weight(1f). fodmapLevel takes "low",
            // "mid" or "high", and each button is selected by equality with its key, so at most
            // one appears chosen.
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top
            ) {
                FodmapLevelButton(
                    label = Localizer.localize("✅ 低 FODMAP"),
                    desc = Localizer.localize("放心吃"),
                    color = Color(0xFFC6EBD6),
                    selected = fodmapLevel.value == "low",
                    onClick = { fodmapLevel.value = "low" },
                    modifier = Modifier.weight(1f)
                )
                FodmapLevelButton(
                    label = Localizer.localize("⚠️ 中 FODMAP"),
                    desc = Localizer.localize("注意份量"),
                    color = Color(0xFFAAE4EB),
                    selected = fodmapLevel.value == "mid",
                    onClick = { fodmapLevel.value = "mid" },
                    modifier = Modifier.weight(1f)
                )
                FodmapLevelButton(
                    label = Localizer.localize("❌ 高 FODMAP"),
                    desc = Localizer.localize("可能触发"),
                    color = Color(0xFFFA746F).copy(alpha = 0.28f),
                    selected = fodmapLevel.value == "high",
                    onClick = { fodmapLevel.value = "high" },
                    modifier = Modifier.weight(1f)
                )
            }
        }

        // Adds 80dp of empty room after the level buttons at the end of the scrolling column.
        Spacer(Modifier.height(80.dp))
    }
    }
}

/** The meal form's input hints, and the food picker's search field hint and icon. */
object BristolBarDrawer {
    /**
     * Both placeholders call Localizer on every invocation instead of caching, so they follow
     * whatever Localizer returns at the time of composition.
     */
    fun foodNamePlaceholder(): String = Localizer.localize("例如：米饭、鸡蛋、菠菜")

    fun amountPlaceholder(): String = Localizer.localize("例如：一碗、200 克")

    /** The picker's search hint and leading glyph: the meal log's singletons 7 and 8. */
    val searchPlaceholder: @Composable () -> Unit = { MealLogLambdas.mealLambda7.invoke(currentComposer, 0) }
    /**
     * Both lambdas call invoke with currentComposer and a changed-flags value of 0, so they only
     * work when run from within an active composition.
     */
    val searchIcon: @Composable () -> Unit = { MealLogLambdas.mealLambda8.invoke(currentComposer, 0) }
}
