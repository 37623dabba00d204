/*
 * Wraps the settings screen body in SettingsGroup so it can serve as an item of a lazy list. The
 * view model, context, result launcher, enabled flag, click handlers and state holders it received
 * at construction are all forwarded unchanged to SettingsScreenContent. It reads no state and
 * calls no handler itself, so all behaviour lives in the callee.
 */
package app.ui.settings

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.activity.compose.ManagedActivityResultLauncher
import com.prirozo.app.ui.settings.SettingsViewModel

/**
 * Every constructor argument is kept only to be passed on under the same name. The state holders
 * are star-projected, so this class can neither read typed values from them nor assign to the
 * mutable ones. Because the same holder objects are passed along, any change the callee makes
 * through one is seen by every other reader of that holder.
 */
internal class SettingsItemContent(
    private val onBackClick: () -> Unit,
    private val viewModel: SettingsViewModel,
    private val userState: State<*>,
    private val onItemClick: () -> Unit,
    private val onToggleClick: () -> Unit,
    private val onEditClick: () -> Unit,
    private val onDeleteClick: () -> Unit,
    private val onShareClick: () -> Unit,
    private val context: Context,
    private val callback: ManagedActivityResultLauncher<String, Boolean>,
    private val isEnabled: Boolean,
    private val onSelectClick: () -> Unit,
    private val onRefreshClick: () -> Unit,
    private val onResetClick: () -> Unit,
    private val onConfirmClick: () -> Unit,
    private val onDismissClick: () -> Unit,
    private val cacheState: State<*>,
    private val sizeState: State<*>,
    private val languageState: MutableState<*>,
    private val themeState: State<*>,
    private val volumeState: MutableState<*>,
    private val notifyState: State<*>,
    private val autoPlayState: State<*>,
    private val speedState: State<*>,
    private val qualityState: State<*>,
    private val titleState: MutableState<*>,
    private val subtitleState: MutableState<*>,
    private val searchState: MutableState<*>,
    private val sortState: State<*>,
    private val filterState: State<*>,
    private val pageState: State<*>,
    private val selectionState: MutableState<*>,
    private val downloadState: State<*>,
    private val errorState: MutableState<*>,
    private val loadingState: State<*>,
    private val progressState: MutableState<*>,
    private val messageState: State<*>,
    private val dialogState: MutableState<*>,
    private val statusState: State<*>,
    private val detailState: State<*>,
    private val countState: State<*>
) {
    // The content is rebuilt from the stored fields on each composition. State objects are passed
    // rather than their values, so any reads happen inside SettingsScreenContent, and a state
    // change recomposes the callee's reading scope rather than this wrapper.
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The screen content goes to SettingsGroup as its trailing lambda, so the entire screen
        // body is composed inside whatever SettingsGroup lays out.
        SettingsGroup {
            // The launcher takes a String input and reports a Boolean result. It is handed over as
            // is, and this wrapper never launches it itself.
            SettingsScreenContent(
                onBackClick = onBackClick,
                viewModel = viewModel,
                userState = userState,
                onItemClick = onItemClick,
                onToggleClick = onToggleClick,
                onEditClick = onEditClick,
                onDeleteClick = onDeleteClick,
                onShareClick = onShareClick,
                context = context,
                callback = callback,
                isEnabled = isEnabled,
                onSelectClick = onSelectClick,
                onRefreshClick = onRefreshClick,
                onResetClick = onResetClick,
                onConfirmClick = onConfirmClick,
                onDismissClick = onDismissClick,
                cacheState = cacheState,
                sizeState = sizeState,
                languageState = languageState,
                themeState = themeState,
                volumeState = volumeState,
                notifyState = notifyState,
                autoPlayState = autoPlayState,
                speedState = speedState,
                qualityState = qualityState,
                titleState = titleState,
                subtitleState = subtitleState,
                searchState = searchState,
                sortState = sortState,
                filterState = filterState,
                pageState = pageState,
                selectionState = selectionState,
                downloadState = downloadState,
                errorState = errorState,
                loadingState = loadingState,
                progressState = progressState,
                messageState = messageState,
                dialogState = dialogState,
                statusState = statusState,
                detailState = detailState,
                countState = countState
            )
        }
    }
}
