/*
 * Builds the symptom logging screen, used both for a new entry and for editing an existing one.
 * DormeToScreen keeps every form field in saveable state and passes those holders to the bottom
 * bar, the body and the prefill effect, so they all share the same values. Launched effects react
 * to the view model's flags: they load prefill data, copy it into the fields once, call onSaved
 * after a save, show errors in a snackbar and open the premium gate when the recording limit is
 * hit. DateTimeSelector and SymptomSlider are the reusable inputs for the time of the event and
 * the 0–10 ratings.
 */
package app.ui.logging

import com.prirozo.app.ui.logging.LoggingViewModel
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.TopAppBar
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.i18n.LanguageManager
import app.i18n.Localizer
import com.prirozo.app.ui.premium.PremiumFeature
import com.prirozo.app.ui.premium.PremiumGateDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Shows a title and the date and time of selectedMillis, and lets DateTimeSelectorContent report a
 * newly picked instant through onPick. The caller owns the value: this composable never stores a
 * pick itself, it only re-renders when selectedMillis comes back changed.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DateTimeSelector(
    selectedMillis: Long,
    onPick: (Long) -> Unit,
) {
    val context = LocalContext.current
    // Keyed on selectedMillis, so each new selection gets a fresh Calendar and the picker never
    // opens on a stale date.
    val calendar = remember(selectedMillis) {
        Calendar.getInstance().apply { timeInMillis = selectedMillis }
    }
    // Both labels are formatted with the locale from LanguageManager and are only recomputed when
    // selectedMillis changes, not on every recomposition.
    val formattedDate = remember(selectedMillis) {
        SimpleDateFormat("", LanguageManager.resolveLocale()).format(Date(selectedMillis))
    }
    val formattedTime = remember(selectedMillis) {
        SimpleDateFormat("", LanguageManager.resolveLocale()).format(Date(selectedMillis))
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxWidth(),
    ) {
        Text(Localizer.localize(""), style = MaterialTheme.typography.titleLarge)
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
        DateTimeSelectorContent(
            context = context,
            dateLabel = formattedDate,
            timeLabel = formattedTime,
            calendar = calendar,
            selectedDateTimeMillis = selectedMillis,
            onDateTimeSelected = onPick,
        )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DormeToScreen(
    onSaved: () -> Unit,
    onBack: () -> Unit,
    onUpgrade: () -> Unit,
    prefillId: String? = null,
    model: LoggingViewModel = hiltViewModel(),
) {
    // The State object is kept alongside the delegated value because DormeToPrefill and
    // DormeToContent receive it, so they read the current state when they run instead of a
    // snapshot taken during composition.
    val uiState = model.state.collectAsState()
    val state by uiState
    val snackbarHostState = remember { SnackbarHostState() }
    val limitSheet = remember { mutableStateOf(false) }
    // rememberSaveable keeps the form across configuration changes. The event time defaults to the
    // moment the screen is first composed.
    val eventAtMillis = rememberSaveable { mutableLongStateOf(System.currentTimeMillis()) }
    // The three sliders hold floats in 0f..10f to match SymptomSlider, while mood and stress are
    // whole numbers.
    val bloating = rememberSaveable { mutableFloatStateOf(0f) }
    val pain = rememberSaveable { mutableFloatStateOf(0f) }
    val gas = rememberSaveable { mutableFloatStateOf(0f) }
    val mood = rememberSaveable { mutableIntStateOf(0) }
    val stress = rememberSaveable { mutableIntStateOf(0) }
    val note = rememberSaveable { mutableStateOf("") }
    val existingRecord = rememberSaveable { mutableStateOf<String?>(null) }
    // A non-null prefillId is the only thing that switches the header and the save path to edit
    // mode.
    val isEditMode = prefillId != null

    // Editing loads the entry by id; a new entry starts from today's entry when there is one.
    LaunchedEffect(prefillId, block = SymptomPrefillLoader(model, prefillId, null) as suspend CoroutineScope.() -> Unit)
    // Copies a loaded entry into the form fields, once: later loads keep the user's edits.
    val prefilled = rememberSaveable { mutableStateOf(false) }
    // Keyed on the loaded entry, so it relaunches whenever a new prefill arrives. The saveable
    // prefilled flag is what stops a second copy from overwriting the user's edits.
    LaunchedEffect(state.prefillSymptom, block = DormeToPrefill(prefilled, uiState, existingRecord as MutableState<String>, eventAtMillis, bloating, pain, gas, mood, stress, note, null) as suspend CoroutineScope.() -> Unit)
    // Runs only when the saved flag changes, so onSaved is called once per transition to true.
    LaunchedEffect(state.saved) { if (state.saved) onSaved() }
    // showSnackbar suspends until the message is dismissed, so clearError runs afterwards.
    // Resetting the error to null changes the key, which lets the same message trigger the effect
    // again later.
    LaunchedEffect(state.error) {
        state.error?.let {
            snackbarHostState.showSnackbar(it)
            model.clearError()
        }
    }
    // The flag is cleared first so a later limit hit flips it back to true and relaunches this
    // effect; the sheet itself is tracked locally in limitSheet.
    LaunchedEffect(state.recordingLimitReached) {
        if (state.recordingLimitReached) {
            model.clearRecordingLimit()
            limitSheet.value = true
        }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { SymptomHeaderText(isEditMode, 0).invoke(currentComposer, 0) },
                navigationIcon = {
                    IconButton(onClick = onBack) { SymptomBackIconLambda.INSTANCE.invoke(currentComposer, 0) }
                }
            )
        },
        bottomBar = {
            DormeToContent(model, existingRecord, eventAtMillis, bloating, pain, gas, mood, stress, note, isEditMode, uiState)
        },
        snackbarHost = { SnackbarContent(snackbarHostState, 2).invoke(currentComposer, 0) },
    ) { padding ->
        DormeToBody(bloating, pain, gas, mood, stress, eventAtMillis, existingRecord, note)(padding)
    }
    // The first callback closes the dialog and then calls onUpgrade; the second only closes it.
    PremiumGateDialog(
        limitSheet.value,
        PremiumFeature.RecordingDays,
        {
            limitSheet.value = false
            onUpgrade()
        },
        { limitSheet.value = false },
    )
}

/**
 * Shows a labelled 0–10 rating with its current value as a whole number and a slider whose thumb
 * reacts to dragging.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SymptomSlider(
    label: String,
    value: Float,
    onValueChange: (Float) -> Unit,
) {
    // The same interaction source is given to the Slider, so the drag state collected here
    // reflects the user's touch on it.
    val interactionSource = remember { MutableInteractionSource() }
    val thumbVisible = interactionSource.collectIsDraggedAsState()
    val colorScheme = MaterialTheme.colorScheme
    val primaryColor = colorScheme.primary
    // The thumb fades while it is being dragged
    val thumbColor = if (thumbVisible.value) Color.White.copy(alpha = 0.28f) else Color.White
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = label,
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight.Medium,
            )
            Text(
                text = "${value.toInt()} / 10",
                color = primaryColor,
                style = MaterialTheme.typography.bodySmall,
                fontWeight = FontWeight.SemiBold,
            )
        }
        // steps counts the stops between the ends, so 9 steps over 0f..10f gives 11 positions: 0,
        // 1, …, 10.
        Slider(
            value = value,
            onValueChange = onValueChange,
            valueRange = 0f..10f,
            steps = 9,
            interactionSource = interactionSource,
            thumb = { SymptomSliderContent(it, thumbColor, thumbVisible) },
        )
    }
}
