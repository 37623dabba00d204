/*
 * Shows a form for creating or, given a logId, editing a bowel log entry backed by
 * LoggingViewModel. Effects on the model's state navigate on save, show errors in a snackbar and
 * open a premium gate dialog at the recording limit. One set of saveable field holders is shared
 * by the prefill helpers, both bars and the body.
 */
package app.ui.logging

import com.prirozo.app.ui.logging.LoggingViewModel
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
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

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import app.i18n.Localizer
import com.prirozo.app.ui.premium.PremiumFeature
import com.prirozo.app.ui.premium.PremiumGateDialog
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope

@Composable
fun BowelLogScreen(
    onSaved: () -> Unit,
    onBack: () -> Unit,
    onDismiss: (() -> Unit)?,
    logId: String? = null,
    model: LoggingViewModel = hiltViewModel(),
) {
    // The State object is kept as well as the delegated value, since EntityPrefillEffect and
    // BowelLogContent2 are given uiState itself.
    val uiState = model.state.collectAsState()
    val state by uiState
    val snackbarHostState = remember { SnackbarHostState() }
    var showDialog by remember { mutableStateOf(false) }
    val isEdit = logId != null

    // Fields survive configuration changes through rememberSaveable; a new entry starts at the
    // current time, type 4, urgency 0, empty notes and bloodPresent false.
    val selectedTimeMillis = rememberSaveable { mutableLongStateOf(System.currentTimeMillis()) }
    val selectedType = rememberSaveable { mutableIntStateOf(4) }
    val urgency      = rememberSaveable { mutableIntStateOf(0) }
    val notes        = rememberSaveable { mutableStateOf("") }
    val bloodPresent = rememberSaveable { mutableStateOf<Boolean?>(false) }
    val prefilled    = rememberSaveable { mutableStateOf(false) }

    // The effect restarts whenever logId changes, cancelling the previous run; a null logId still
    // launches it once.
    LaunchedEffect(logId, block = BowelPrefillCoroutine(model, logId, null) as suspend CoroutineScope.() -> Unit)

    // Fill the form once from the loaded entry when editing
    EntityPrefillEffect(prefilled, uiState, selectedTimeMillis, selectedType, urgency, bloodPresent, notes)

    // Keyed on saved, so onSaved runs when the flag turns true, not on every recomposition.
    LaunchedEffect(state.saved) {
        if (state.saved) onSaved()
    }

    // showSnackbar suspends until the message is dismissed or times out, and only then is
    // clearError called; a new error arriving meanwhile restarts the effect and cancels it.
    LaunchedEffect(state.error) {
        state.error?.let {
            snackbarHostState.showSnackbar(it)
            model.clearError()
        }
    }

    // The model flag is copied into local showDialog before clearRecordingLimit is called, so the
    // dialog's visibility no longer depends on the model flag.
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
            TopBarContent(selectedTimeMillis, isEdit, onBack, 0).invoke(currentComposer, 0)
        },
        bottomBar = {
            BowelLogContent2(model, logId, selectedTimeMillis, selectedType, urgency, bloodPresent, notes, uiState, isEdit)
        },
    ) { pad ->
        BowelLogScreenContent(pad, notes, selectedType, urgency, bloodPresent)
    }

    // The first callback closes the dialog and then calls onDismiss if one was given; the second
    // only closes it.
    PremiumGateDialog(
        showDialog,
        PremiumFeature.RecordingDays,
        {
            showDialog = false
            onDismiss?.invoke()
        },
        { showDialog = false },
    )
}

/**
 * Colors follow selected and isIdeal: a selected ideal row gets a full tertiary border,
 * tertiaryContainer at 0.45 alpha and 1.5 dp, while an unselected non-ideal row gets
 * outlineVariant at 0.5 alpha, surfaceContainerLow and 1 dp.
 */
@Composable
fun BristolTypeRow(
    type: BristolType,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val scheme = MaterialTheme.colorScheme
    val checkTint = if (type.isIdeal) scheme.tertiary else scheme.primary

    val baseBorder = when {
        selected -> checkTint
        type.isIdeal -> scheme.tertiary.copy(alpha = 0.4f)
        else -> scheme.outlineVariant.copy(alpha = 0.5f)
    }
    val bgColor = when {
        selected && type.isIdeal -> scheme.tertiaryContainer.copy(alpha = 0.45f)
        selected -> scheme.primaryContainer.copy(alpha = 0.5f)
        else -> scheme.surfaceContainerLow
    }
    val isUnselectedUnidealRow = !selected && !type.isIdeal

    // Only unselected non-ideal rows get the thinner 1 dp border; every other combination uses 1.5
    // dp.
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
            selected = selected,
            selectedColor = checkTint,
            checkedColor = scheme.tertiary
        )
    }
}
