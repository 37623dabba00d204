/*
 * Runs the onboarding step that sets up a reminder for daily records. JourneyReminderContent is a
 * layout with no state of its own: it draws a header, a progress bar, two mode cards, a hint, an
 * optional error and the enable and skip buttons, all driven by its parameters.
 * JourneyReminderScreen owns the view model, the local isSaving, saveFailed and errorText states,
 * a back handler and a notification-permission launcher. It builds the callbacks, and tapping
 * enable calls startSave. startSave marks the screen as saving before it launches
 * saveReminderCoroutine, which gets the launcher and the shared states.
 */
@file:JvmName("JourneyReminderKt")

package app.ui.onboarding

import app.ui.auth.ActionLambda
import app.ui.auth.FormContentSlot
import androidx.compose.runtime.currentComposer
import androidx.activity.result.contract.ActivityResultContracts
import session.UserSession
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.lazy.ChartLambda
import com.prirozo.app.ui.onboarding.JourneyReminderViewModel
import food.FoodItemClickHandler
import app.i18n.Localizer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Everything shown comes from the caller. The single enabled flag gates the header back button,
 * both cards and both bottom buttons, so the screen can lock the whole page with one value.
 */
@Composable
fun JourneyReminderContent(
    mode: String,
    times: List<Pair<Int, Int>>,
    enabled: Boolean,
    errorMessage: String?,
    onModeChange: (String) -> Unit,
    onTimeChange: (Int) -> Unit,
    onEnable: () -> Unit,
    onSkip: () -> Unit,
    onBack: () -> Unit
) {
    // Only the inner column takes the weight, so the enable and skip buttons stay pinned at the
    // bottom of the safe drawing area while the middle content scrolls.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTag("journey_reminder_page")
            .windowInsetsPadding(WindowInsets.safeDrawing)
            .padding(horizontal = 24.dp)
    ) {
        // The back button follows enabled, so it cannot be tapped while a save runs or the caller
        // is busy.
        JourneyPageHeader(
            label = Localizer.localize("设置记录提醒"),
            onBack = onBack,
            backEnabled = enabled
        )
        // remember has no keys, so the progress value is built once on first composition and kept
        // across recompositions.
        LinearProgressIndicator(
            progress = remember { FoodItemClickHandler(7) },
            modifier = Modifier.fillMaxWidth()
        )
        // weight(1f) gives this column the height left between the progress bar and the buttons,
        // and verticalScroll lets the cards scroll on short screens.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(18.dp)
        ) {
            Text(
                text = Localizer.localize("给日常记录，\n留一个温和的提醒。"),
                style = MaterialTheme.typography.headlineSmall,
                fontWeight = FontWeight.SemiBold
            )
            Text(
                text = Localizer.localize("在你选的时间，提醒你打开肠自在，记下饮食与感受。"),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            // Two fixed options, each a pair of a mode key and its localized label. If mode equals
            // neither key, no card is highlighted.
            val options = listOf(
                Pair("daily", Localizer.localize("每天提醒一次")),
                Pair("meals", Localizer.localize("三餐分别提醒"))
            )
            for (option in options) {
                val (key, label) = option
                // Selection is plain string equality. With mode "meals", the daily card gets
                // surfaceContainerLow and the meals card gets the tinted secondaryContainer.
                val selected = mode == key
                val containerColor = if (selected) {
                    MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.55f)
                } else {
                    MaterialTheme.colorScheme.surfaceContainerLow
                }
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(18.dp),
                    colors = CardDefaults.cardColors(containerColor = containerColor)
                ) {
                    // Every card gets the same onModeChange, onTimeChange and times, and is told
                    // its own key and whether it is selected.
                    JourneyReminderCard(
                        selected = selected,
                        enabled = enabled,
                        onSelect = onModeChange,
                        mode = key,
                        label = label,
                        onEditTime = onTimeChange,
                        timeLabels = times
                    )
                }
            }
            Text(
                text = Localizer.localize("点击开启后，系统可能询问通知权限。暂不开启也能继续使用；以后可在设置里更改。"),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            // When errorMessage is null, no error line is drawn. The screen passes either its own
            // save-failure text or the caller's message here.
            errorMessage?.let { message ->
                Text(
                    text = message,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.error
                )
            }
        }
        // Enable and skip share the same enabled flag as the cards, so no second action can start
        // while one is running.
        Button(
            onClick = onEnable,
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
            enabled = enabled
        ) {
            Text(Localizer.localize("开启提醒"))
        }
        TextButton(
            onClick = onSkip,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled
        ) {
            Text(Localizer.localize("暂不开启"))
        }
        Spacer(Modifier.height(8.dp))
    }
}

/**
 * Connects the view model and the permission flow to JourneyReminderContent. The caller's busy
 * flag and this screen's own isSaving state together decide whether anything can be tapped.
 */
@Composable
fun JourneyReminderScreen(
    onBack: () -> Unit,
    onFinish: () -> Unit,
    reminderId: String?,
    busy: Boolean,
    errorMessage: String?,
    model: JourneyReminderViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val mode = model.mode
    val times = model.times
    // These states are remembered without keys. They survive recomposition and reset only when the
    // screen leaves composition.
    val isSaving = remember { mutableStateOf(false) }
    val saveFailed = remember { mutableStateOf(false) }
    // errorText is not read here. It is handed to the permission handler, the enable action and
    // the skip action.
    val errorText = remember { mutableStateOf<Pair<UserSession, String>?>(null) }
    // The back handler is rebuilt when onBack or busy changes. It receives the isSaving state
    // object itself, so it can read the current value when back is pressed.
    BackHandler(
        onBack = remember(onBack, busy) { FeedbackUriBuilder(busy, onBack, isSaving, 0) }
    )
    // With the RequestPermission contract, the launcher takes a permission name and reports a
    // Boolean grant result.
    val contract = ActivityResultContracts.RequestPermission()
    // The permission callback is re-remembered whenever scope, model, times or onFinish change, so
    // it uses current values.
    val onPermissionResult = remember(scope, model, times, onFinish) {
        PermissionResultHandler(errorText, scope, onFinish, model, times, isSaving, saveFailed)
    }
    val launcher = rememberLauncherForActivityResult(contract, onPermissionResult)
    // A failed save takes precedence over the caller's message. With saveFailed true and
    // errorMessage "x", the localized retry text is shown instead of "x".
    val failureMessage = if (saveFailed.value) {
        Localizer.localize("保存失败，请重试")
    } else {
        errorMessage
    }
    val onModeChange = remember(model) { ChartLambda(model, 14) as (String) -> Unit }
    val onTimeChange = remember(times, context, model) {
        EditTimeReference(times, context, model)
    }
    // The key list includes busy and mode, so the action is rebuilt with their latest values.
    // isSaving is not a key because the action reads that state when it runs.
    val onEnable = remember(busy, scope, model, reminderId, context, launcher, times, onFinish, mode) {
        StartSaveAction(
            context,
            isSaving,
            saveFailed,
            errorText,
            model,
            launcher,
            onFinish,
            mode,
            reminderId,
            times,
            scope,
            busy
        )
    }
    // The skip action uses the same keys as enable minus mode, and it receives the same shared
    // save states.
    val onSkip = remember(busy, scope, model, reminderId, context, launcher, times, onFinish) {
        ActionLambda(
            busy,
            scope,
            isSaving,
            saveFailed,
            model,
            reminderId,
            context,
            launcher,
            errorText,
            onFinish,
            times
        ) as () -> Unit
    }
    // Controls are disabled both while this screen is saving and while the caller reports busy;
    // startSave checks the same two flags again because a tap can land before recomposition
    // applies the disabled state.
    // JourneyReminderContent through its restart lambda, FormContentSlot 1.
    FormContentSlot(mode, times, !isSaving.value && !busy, failureMessage, onModeChange, onTimeChange, onEnable, onSkip, onBack, 0).invoke(currentComposer, 0)
}

// Starts saving the reminder unless a save is already running or the screen is busy.
fun startSave(
    context: Context,
    isSaving: MutableState<Boolean>,
    saveFailed: MutableState<Boolean>,
    errorText: MutableState<Pair<UserSession, String>?>,
    model: JourneyReminderViewModel,
    requestPermission: ManagedActivityResultLauncher<String, Boolean>,
    onDone: () -> Unit,
    mode: String,
    reminderId: String?,
    times: List<Pair<Int, Int>>,
    scope: CoroutineScope,
    busy: Boolean
) {
    // isSaving is read at tap time, while busy is the value captured when the enable action was
    // last remembered. On a double tap, the first tap sets isSaving and the second tap sees true
    // and does nothing.
    if (!isSaving.value && !busy) {
        // isSaving is set synchronously, before the coroutine starts, so a second tap in the same
        // frame is already blocked. Clearing saveFailed removes the retry message, and the screen
        // falls back to the caller's errorMessage.
        isSaving.value = true
        saveFailed.value = false
        // The launch uses the scope the screen got from rememberCoroutineScope, so the save is
        // cancelled if the screen leaves composition.
        scope.launch {
            // A null reminderId is passed on as an empty string. startSave never resets isSaving
            // itself; it hands that state and saveFailed to saveReminderCoroutine.
            saveReminderCoroutine(
                model,
                reminderId.orEmpty(),
                mode,
                context,
                requestPermission,
                isSaving,
                saveFailed,
                errorText,
                scope,
                onDone,
                times
            )
        }
    }
}
