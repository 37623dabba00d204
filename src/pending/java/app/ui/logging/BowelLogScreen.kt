package app.ui.logging

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import premium.LimitReachedDialog
import premium.LimitType

@Composable
fun BowelLogScreen(
    onSaved: () -> Unit,
    onBack: () -> Unit,
    onDismiss: (() -> Unit)?,
    logId: String? = null,
    model: LoggingViewModel = hiltViewModel(),
) {
    val state by model.state.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    var showDialog by remember { mutableStateOf(false) }
    val isEdit = logId != null

    // Defaults to the current time on first composition; rememberSaveable keeps every form field
    // across configuration changes and process recreation.
    var selectedTimeMillis by rememberSaveable { mutableLongStateOf(System.currentTimeMillis()) }
    var bristolScore by rememberSaveable { mutableIntStateOf(0) }
    var selectedType by rememberSaveable { mutableIntStateOf(0) }
    var notes        by rememberSaveable { mutableStateOf("") }
    var isUrgent     by rememberSaveable { mutableStateOf(false) }
    // Saved with the form so that, after recreation, the loaded entry does not overwrite edits the
    // user already made.
    var prefilled    by rememberSaveable { mutableStateOf(false) }

    // Keyed on logId so a different entry reloads; a null logId means a new entry and nothing is
    // loaded.
    LaunchedEffect(logId) {
        if (logId != null) model.loadBowelLog(logId)
    }

    // Fill the form once from the loaded entry when editing
    LaunchedEffect(state.prefillBowel) {
        val log = state.prefillBowel
        if (log != null && !prefilled) {
            selectedTimeMillis = log.timestampMillis
            bristolScore = log.bristolScore
            selectedType = log.type
            notes = log.notes.orEmpty()
            isUrgent = log.isUrgent
            prefilled = true
        }
    }

    // Runs whenever saved changes, so onSaved fires once each time it turns true.
    LaunchedEffect(state.saved) {
        if (state.saved) onSaved()
    }

    // showSnackbar suspends until the snackbar is dismissed, so the error is cleared only
    // afterwards; clearing lets an identical message show again later.
    LaunchedEffect(state.error) {
        state.error?.let {
            snackbarHostState.showSnackbar(it)
            model.clearError()
        }
    }

    // The view-model flag is reset at once and the local showDialog keeps the dialog open, so it
    // opens once per time the limit is hit.
    LaunchedEffect(state.recordingLimitReached) {
        if (state.recordingLimitReached) {
            showDialog = true
            model.clearRecordingLimit()
        }
    }

    Scaffold(
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState)
        },
        topBar = {
            TopBarContent(
                selectedTimeMillis = selectedTimeMillis,
                isEdit = isEdit,
                onBack = onBack,
            )
        },
        bottomBar = {
            BottomBarContent(
                state = state,
                isEdit = isEdit,
                onSave = {
                    model.saveBowelLog(
                        logId = logId,
                        timestampMillis = selectedTimeMillis,
                        bristolScore = bristolScore,
                        type = selectedType,
                        notes = notes,
                        isUrgent = isUrgent,
                    )
                },
            )
        },
    ) { pad ->
        BowelLogContent(
            paddingValues = pad,
            isUrgent = isUrgent,
            onUrgentChange = { isUrgent = it },
            bristolScore = bristolScore,
            onBristolScoreChange = { bristolScore = it },
            selectedType = selectedType,
            onSelectedTypeChange = { selectedType = it },
            notes = notes,
            onNotesChange = { notes = it },
        )
    }

    // The first callback also calls onDismiss when one is given; the second only hides the dialog.
    LimitReachedDialog(
        showDialog,
        LimitType.RecordingDays,
        {
            showDialog = false
            onDismiss?.invoke()
        },
        { showDialog = false },
    )
}

@Composable
fun BristolTypeRow(
    type: BristolType,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val scheme = MaterialTheme.colorScheme
    // Ideal types use tertiary colours throughout, both for the selected border and for the row
    // content.
    val checkTint = if (type.isIdeal) scheme.tertiary else scheme.primary

    val baseBorder = when {
        selected -> checkTint
        // Ideal rows keep a faint tertiary border even when unselected, so they stand out.
        type.isIdeal -> scheme.tertiary.copy(alpha = 0.4f)
        else -> scheme.outlineVariant.copy(alpha = 0.5f)
    }
    val bgColor = when {
        selected && type.isIdeal -> scheme.tertiaryContainer.copy(alpha = 0.45f)
        selected -> scheme.primaryContainer.copy(alpha = 0.5f)
        else -> scheme.surfaceContainerLow
    }
    val isUnselectedUnidealRow = !selected && !type.isIdeal

    // Only unselected non-ideal rows get the thinner 1dp border; all others get 1.5dp.
    val borderWidth = when {
        selected -> 1.5.dp
        isUnselectedUnidealRow -> 1.dp
        else -> 1.5.dp
    }

    Surface(
        onClick = onClick,
        shape = MaterialTheme.shapes.medium,
        color = bgColor,
        modifier = modifier
            .fillMaxWidth()
            .border(borderWidth, baseBorder, MaterialTheme.shapes.medium),
    ) {
        BristolTypeRowContent(
            type = type,
            isSelected = selected,
            checkTint = checkTint,
            tertiary = scheme.tertiary
        )
    }
}
