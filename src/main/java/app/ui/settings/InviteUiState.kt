package app.ui.settings

/** What the invite page shows: loading, an error message (ErrorState) or the loaded ReadyState. */
interface InviteUiState

/** The loaded invite page's state, as the invite cards name it. */
typealias InviteScreenState = ReadyState

/** The invite info is being fetched. */
object InviteLoadingState : InviteUiState
