package util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/** Runs block each time the signed-in user changes (not for the first value). */
fun ViewModel.onAccountSwitch(userIds: Flow<String?>, block: () -> Unit) {
    viewModelScope.launch {
        userIds.distinctUntilChanged().drop(1).collect { block() }
    }
}
