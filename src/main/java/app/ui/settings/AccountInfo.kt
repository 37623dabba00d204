package app.ui.settings

import session.UserSession

/** The session a support request was sent for, and when it was taken. */
data class AccountInfo(val account: UserSession, val timeMillis: Long) {
    /** The Authorization header of the session. */
    fun token() = "Bearer ${account.token}"

    fun accessToken() = token()
}
