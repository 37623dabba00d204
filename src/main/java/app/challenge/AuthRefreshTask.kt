/*
 * Invoking it only delegates to clearLocalAuth on the given auth repository.
 */
package app.challenge

import com.prirozo.app.data.repository.AuthRepository

/** 清除本機資料。 */
internal class AuthRefreshTask(
    private val authRepository: AuthRepository,
) {
    suspend operator fun invoke() {
        authRepository.clearLocalAuth()
    }
}
