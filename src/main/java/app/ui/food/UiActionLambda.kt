/*
 * Bundles one of four UI click handlers into a single callable; which one depends on the
 * constructor used. The four handlers submit a food query, open the photo result preview, finish
 * the symptom questionnaire, or handle back in customer support. Each constructor stores its own
 * arguments and a fixed caseId, and invoke branches on that id, reading only that constructor's
 * fields. Fields belonging to the other cases stay uninitialized lateinit, so reading them would
 * throw. State holders are read at invoke time, while plain values such as queryText are fixed at
 * construction.
 */
package app.ui.food

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.onboarding.symptoms
import com.prirozo.app.ui.food.FoodPhotoViewModel
import com.prirozo.app.ui.settings.CustomerSupportViewModel
import app.ui.settings.SupportState

class UiActionLambda : () -> Unit {
    /**
     * Set only by the constructors, to 0 through 3; 3 is handled by the else branch of invoke.
     */
    private val caseId: Int

    // case 0: submit a food search query
    private lateinit var queryText: TextFieldValue
    private lateinit var queryState: AIFoodUiState
    private lateinit var focusManager: FocusManager
    /**
     * Nullable because a controller may be unavailable; hiding is then skipped through the safe
     * call.
     */
    private var keyboardController: SoftwareKeyboardController? = null
    private lateinit var submitQuery: () -> Unit

    // case 1: open the photo result preview
    private lateinit var photoViewModel: FoodPhotoViewModel
    private lateinit var restoredPreview: State<Boolean>
    private lateinit var photoState: State<AnalyzeState>
    private lateinit var showPreview: MutableState<Boolean>
    private lateinit var showStorageFullDialog: MutableState<Boolean>

    // case 2: finish the symptom questionnaire
    private lateinit var suppScope: Map<String, Int>
    private lateinit var taskSelection: Set<Int>
    private lateinit var actionSelection: Map<Int, Int>
    private lateinit var handleComplete: (Int, String, Boolean, Int, List<Int>) -> Unit
    private lateinit var ibsType: MutableState<Int?>

    // case 3: back navigation in customer support
    private lateinit var supportViewModel: CustomerSupportViewModel
    private lateinit var navigateBack: () -> Unit
    private lateinit var supportState: State<SupportState>
    private lateinit var pendingExit: MutableState<Boolean>
    private lateinit var showExitDialog: MutableState<Boolean>

    constructor(
        queryText: TextFieldValue,
        queryState: AIFoodUiState,
        focusManager: FocusManager,
        keyboardController: SoftwareKeyboardController?,
        submitQuery: () -> Unit,
    ) {
        this.caseId = 0
        this.queryText = queryText
        this.queryState = queryState
        this.focusManager = focusManager
        this.keyboardController = keyboardController
        this.submitQuery = submitQuery
    }

    constructor(
        photoViewModel: FoodPhotoViewModel,
        restoredPreview: State<Boolean>,
        photoState: State<AnalyzeState>,
        showPreview: MutableState<Boolean>,
        showStorageFullDialog: MutableState<Boolean>,
    ) {
        this.caseId = 1
        this.photoViewModel = photoViewModel
        this.restoredPreview = restoredPreview
        this.photoState = photoState
        this.showPreview = showPreview
        this.showStorageFullDialog = showStorageFullDialog
    }

    constructor(
        suppScope: Map<String, Int>,
        taskSelection: Set<Int>,
        actionSelection: Map<Int, Int>,
        handleComplete: (Int, String, Boolean, Int, List<Int>) -> Unit,
        ibsType: MutableState<Int?>,
    ) {
        this.caseId = 2
        this.suppScope = suppScope
        this.taskSelection = taskSelection
        this.actionSelection = actionSelection
        this.handleComplete = handleComplete
        this.ibsType = ibsType
    }

    constructor(
        supportViewModel: CustomerSupportViewModel,
        navigateBack: () -> Unit,
        supportState: State<SupportState>,
        pendingExit: MutableState<Boolean>,
        showExitDialog: MutableState<Boolean>,
    ) {
        this.caseId = 3
        this.supportViewModel = supportViewModel
        this.navigateBack = navigateBack
        this.supportState = supportState
        this.pendingExit = pendingExit
        this.showExitDialog = showExitDialog
    }

    override fun invoke() {
        when (caseId) {
            0 -> {
                // Does nothing for a blank query or while a request is loading. Otherwise focus is
                // cleared and the keyboard hidden before the query is submitted.
                if (queryText.text.isNotBlank() && !queryState.isLoading) {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                    submitQuery()
                }
            }
            1 -> {
                // If the preview cannot be restored, the storage-full dialog is shown instead of
                // the preview.
                if (restoredPreview.value) {
                    // An explanation is fetched only for a SuccessState with a non-null result,
                    // but the preview is shown either way.
                    val raw = (photoState.value as? SuccessState)?.response?.result
                    if (raw != null) photoViewModel.fetchExplain(raw)
                    showPreview.value = true
                } else {
                    showStorageFullDialog.value = true
                }
            }
            2 -> {
                // Example: scores {a=1, b=2} give a count of 3.
                val suppConfirmCount = suppScope.values.sum()
                // Counts as skipped only when some task is selected and option 0 is not among
                // them; an empty selection is not skipped.
                val suppConfirmSkipped = taskSelection.isNotEmpty() && !taskSelection.contains(0)
                val ibsTypes = listOf(
                    "腹泻型 (IBS-D)：稀便/水样便更多，或排便急迫感明显",
                    "便秘型 (IBS-C)：干硬便更多，或排便困难明显",
                    "混合型 (IBS-M)：腹泻与便秘交替出现",
                    "暂未明确分型：不太确定，或近期变化不明显",
                )
                // A null ibsType falls back to index 3, and only the text before the full-width
                // colon is passed on as the type label.
                handleComplete(
                    suppConfirmCount,
                    ibsTypes[ibsType.value ?: 3].substringBefore("：").substringBefore(" — "),
                    suppConfirmSkipped,
                    run {
                        // The first two answers count at level 2, the last two at level 1 or above.
                        var n = 0
                        // Example: {0=2, 1=1, 2=1} counts answer 0 and answer 2, while answer 1
                        // and the missing answer 3 fail, giving n = 2.
                        if (actionSelection[0] == 2) n++
                        if (actionSelection[1] == 2) n++
                        if ((actionSelection[2] ?: -1) >= 1) n++
                        if ((actionSelection[3] ?: -1) >= 1) n++
                        n
                    },
                    symptoms.map { s -> suppScope[s.id] ?: 0 },
                )
            }
            else -> {
                // A pending exit confirmation takes priority over everything. Otherwise an open
                // chat goes back to the list, and only from the list does back leave the screen.
                if (supportState.value.needsExitConfirm) {
                    pendingExit.value = true
                    showExitDialog.value = true
                } else if (supportState.value.chatOpen) {
                    supportViewModel.backToList()
                } else {
                    navigateBack()
                }
            }
        }
    }
}
