package session

/**
 * The signed-in account as stored in the auth DataStore: the server's user id and the bearer token.
 */
data class UserSession(val userId: String, val token: String) {
    val accessToken: String get() = token
}
