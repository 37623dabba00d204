/*
 * Runs the supplied step, then clears local data for the repository's context; a step that throws
 * skips the clearing.
 */
package app.challenge

import com.prirozo.app.data.repository.AuthRepository

/** 先執行 [firstStep]，完成後再清除本機資料。 */
internal class AuthSyncTask(
    private val firstStep: suspend () -> Unit,
    private val authRepository: AuthRepository,
) {
    suspend operator fun invoke() {
        firstStep()
        AuthRepository.clearLocalData(authRepository.context)
    }
}
