/*
 * Builds the feedback form screen. It collects the view model's state and holds the chosen
 * category, the typed text and the picked bitmaps in remembered Compose state. It passes these,
 * with the image picker launcher and the Scaffold padding, to FeedbackScreenContent.
 * feedbackCategories supplies pairs of a key and a localized label for the category choice. A
 * launched effect runs FeedbackSnackbarAction with the snackbar host, the back callback and the
 * state holder whenever the collected state changes.
 */
package app.ui.settings
import app.ui.logging.SnackbarContent

import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.IconButton
import androidx.compose.runtime.currentComposer
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.i18n.Localizer
import com.prirozo.app.ui.settings.FeedbackViewModel
import app.challenge.UiLambda

/** 反馈分类选项 */
fun feedbackCategories(): List<Pair<String, String>> = listOf(
    "bug" to Localizer.localize("功能问题 / Bug"),
    "feature" to Localizer.localize("功能建议"),
    "content" to Localizer.localize("内容反馈"),
    "other" to Localizer.localize("其他"),
)

/**
 * 用户反馈页面
 *
 * 参数：
 * @param onBack 返回回调
 *
 * 逻辑：引导用户按类型提交反馈。
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun FeedbackScreen(
    /** 返回 */
    onBack: () -> Unit,
    /** 业务 ViewModel */
    model: FeedbackViewModel = viewModel(),
) {

    // The State holder is kept next to the delegated value because FeedbackSnackbarAction receives
    // the holder, so it can read the current value. The rest of the screen uses the value read
    // into state.
    val uiState = model.state.collectAsState()
    val state by uiState
    val context = LocalContext.current

    // Starts on "bug", the first key in feedbackCategories. remember keeps these values across
    // recompositions but not across configuration changes.
    val category = remember { mutableStateOf("bug") }
    val content = remember { mutableStateOf("") }
    val picks = remember { mutableStateListOf<android.graphics.Bitmap>() }
    // Picks are decoded and appended, never replaced, so repeated picks accumulate up to three
    // images; a cancelled picker returns an empty list and changes nothing.
    val picker = rememberLauncherForActivityResult(
        ActivityResultContracts.GetMultipleContents(),
    ) { uris: List<android.net.Uri> ->
        UiLambda(picks, context, -1)(uris)
    }
    val snackbarHost = remember { SnackbarHostState() }
    // Keyed on the state value, so each new unequal state cancels the running effect and starts it
    // again.
    LaunchedEffect(state) { FeedbackSnackbarAction(snackbarHost, onBack, uiState)() }

    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = rememberComposableLambda(-673528426, true, ScreenLambda(10, onBack)) as Any as @Composable () -> Unit,
        snackbarHost = { SnackbarContent(snackbarHost, 4).invoke(currentComposer, 0) },
    ) { padding ->

        FeedbackScreenContent(
            model, context, category, content,
            picks, picker, state, padding,
        )
    }
}
