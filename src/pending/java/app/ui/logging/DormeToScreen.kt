package app.ui.logging

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.i18n.LanguageManager
import app.i18n.Localizer
import app.ui.components.PaywallReason
import app.ui.components.membershipGateSheet
import app.ui.food.DismissThenCallback
import app.ui.challenge.SetStateLambda
import app.util.ColorUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DateTimeSelector(
    selectedMillis: Long,
    onPick: (Long) -> Unit,
) {
    val context = LocalContext.current
    val calendar = remember(selectedMillis) {
        Calendar.getInstance().apply { timeInMillis = selectedMillis }
    }
    val formattedDate = remember(selectedMillis) {
        SimpleDateFormat(ColorUtils.localizedPattern(""), LanguageManager.resolveLocale()).format(Date(selectedMillis))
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
            selectedMillis = selectedMillis,
            onPick = onPick,
            calendar = calendar,
            formattedDate = formattedDate,
            formattedTime = formattedTime,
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
    model: LoggingViewModel = viewModel(),
) {
    val state by model.state.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val limitSheet = remember { mutableStateOf(false) }
    val selectedSymptom = rememberSaveable { mutableStateOf(Symptom.HOT_FLUSH) }
    val eventAtMillis = rememberSaveable { mutableLongStateOf(System.currentTimeMillis()) }
    val painSeverity = rememberSaveable { mutableFloatStateOf(4f) }
    val fatigueSeverity = rememberSaveable { mutableFloatStateOf(4f) }
    val moodSeverity = rememberSaveable { mutableFloatStateOf(4f) }
    val symptomDuration = rememberSaveable { mutableIntStateOf(30) }
    val sexDrive = rememberSaveable { mutableIntStateOf(4) }
    val note = rememberSaveable { mutableStateOf("") }
    val eventType = rememberSaveable { mutableStateOf(EventType.SYMPTOM) }
    val isEditMode = prefillId != null

    LaunchedEffect(prefillId) {
        if (prefillId != null) {
            model.loadSymptomPrefill(prefillId)
        }
    }
    // Copies a loaded entry into the form fields when editing
    LaunchedEffect(state.prefillSymptom) {
        state.prefillSymptom?.let {
            eventType.value = EventType.SYMPTOM
            selectedSymptom.value = it.symptom
            painSeverity.floatValue = 4f
            fatigueSeverity.floatValue = 4f
            moodSeverity.floatValue = 4f
            sexDrive.intValue = 4
            eventAtMillis.longValue = it.timestamp
            symptomDuration.intValue = it.duration.toInt()
            note.value = it.symptomNote.orEmpty()
        }
    }
    LaunchedEffect(state.saved) { if (state.saved) onSaved() }
    LaunchedEffect(state.error) {
        state.error?.let {
            snackbarHostState.showSnackbar(it)
            model.consume()
        }
    }
    LaunchedEffect(state.recordingLimitReached) {
        if (state.recordingLimitReached) {
            model.consume()
            limitSheet.value = true
        }
    }
    Scaffold(
        topBar = ScreenContentLambda(
            isEditMode = isEditMode,
            onBack = onBack,
        ),
        bottomBar = DormeToContent(
            model = model,
            selectedSymptom = selectedSymptom,
            eventAtMillis = eventAtMillis,
            painSeverity = painSeverity,
            fatigueSeverity = fatigueSeverity,
            moodSeverity = moodSeverity,
            symptomDuration = symptomDuration,
            sexDrive = sexDrive,
            note = note,
            isEditMode = isEditMode,
            state = state,
        ),
        snackbarHost = SnackbarContent(snackbarHostState, 2),
        content = DormeToBody(
            painSeverity = painSeverity,
            fatigueSeverity = fatigueSeverity,
            moodSeverity = moodSeverity,
            symptomDuration = symptomDuration,
            sexDrive = sexDrive,
            eventAtMillis = eventAtMillis,
            selectedSymptom = selectedSymptom,
            note = note,
        ),
    )
    membershipGateSheet(
        visible = limitSheet.value,
        reason = PaywallReason.RecordingDays,
        onUpgrade = DismissThenCallback(7, limitSheet = limitSheet, onUpgrade = onUpgrade),
        onDismiss = SetStateLambda(limitSheet = limitSheet, 23),
    )
}

@Composable
fun SymptomSlider(
    label: String,
    value: Float,
    onValueChange: (Float) -> Unit,
) {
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
        Slider(
            value = value,
            onValueChange = onValueChange,
            valueRange = 0f..10f,
            steps = 9,
            interactionSource = interactionSource,
            thumb = SymptomSliderContent(
                thumbColor = thumbColor,
                thumbVisible = thumbVisible,
            ),
            track = SliderTrackContent(primaryColor),
        )
    }
}
