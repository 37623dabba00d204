package app.ui.settings

/** Where a "restore purchases" request stands (SettingsViewModel.restoreState). */
sealed interface RestoreState {
    data object Idle : RestoreState
    data object Loading : RestoreState
    /** The server holds an active membership for this account. */
    data object Success : RestoreState
    /** Synced, and the account holds no active membership. */
    data object NotFound : RestoreState
    data class Failed(val message: String) : RestoreState
}
