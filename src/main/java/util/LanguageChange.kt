package util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.i18n.ObserveLanguageLambda
import kotlinx.coroutines.launch

/** Runs block on the main scope of the view model each time the app language changes. */
fun ViewModel.observeLanguageChange(block: () -> Unit) {
    viewModelScope.launch(block = ObserveLanguageLambda(block))
}
