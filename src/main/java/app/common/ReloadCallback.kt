package app.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.i18n.LanguageManager
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/** Calls [reload] each time the app language changes, for as long as [owner] lives. */
fun registerReloadCallback(owner: ViewModel, reload: () -> Unit) {
    owner.viewModelScope.launch {
        LanguageManager.languageFlow.drop(1).collect { reload() }
    }
}
