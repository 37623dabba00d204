/*
 * Redirects to the login route and clears the back stack when a non-blank token is given but the
 * stored access token is null.
 */
package com.prirozo.app

import com.prirozo.app.data.repository.AuthRepository
import kotlinx.coroutines.flow.first
import androidx.navigation.NavHostController

internal class AutoLoginCheck(
    private val token: String?,
    private val authRepository: AuthRepository,
    private val navigator: NavHostController
) {
    suspend operator fun invoke() {
        // A null or blank token returns before the repository is read.
        if (token.isNullOrBlank()) {
            return
        }
        // 简单判断 access token 是否存在
        val accessToken = authRepository.accessToken.first()
        if (accessToken == null) {
            navigator.navigate("login") { popUpTo(0) }
        }
    }
}
