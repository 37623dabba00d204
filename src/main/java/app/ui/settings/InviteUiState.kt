package app.ui.settings

/** What the invite page shows: loading, an error message (ErrorState) or the loaded ReadyState. */
interface InviteUiState

/** The invite info is being fetched. */
object InviteLoadingState : InviteUiState
