package ui

/** Progress of the delete-account request: Initial → Deleting → Deleted or Error. */
sealed class DeleteAccountState {
    object Initial : DeleteAccountState()
    object Deleting : DeleteAccountState()
    object Deleted : DeleteAccountState()
    data class Error(val message: String) : DeleteAccountState()
}
