/*
 * Immutable snapshot of the auth screen state. Every field has a default, so AuthUiState() is the
 * idle state, and changes come through copy.
 */
package app.ui.auth

import com.prirozo.app.data.model.AuthResponse

data class AuthUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val success: Boolean = false,
    val codeSent: Boolean = false,
    val countdown: Int = 0,
    val inviteBonusDays: Int? = null,
    val inviteCodeValid: Boolean? = null,
    val requiresOnboarding: Boolean = false,
    val user: AuthResponse? = null,
    val phone: String? = null,
    val email: String? = null,
    val errorCode: String? = null
)
