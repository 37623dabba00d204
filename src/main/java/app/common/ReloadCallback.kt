package app.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.i18n.ObserveLanguageLambda
import kotlinx.coroutines.launch

/** Calls [reload] each time the app language changes, for as long as [owner] lives. */
fun registerReloadCallback(owner: ViewModel, reload: () -> Unit) {
    owner.viewModelScope.launch(block = ObserveLanguageLambda(reload))
}
