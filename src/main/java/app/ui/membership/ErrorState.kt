/*
 * Wraps an error message as a UiState with a readable toString.
 */
package app.ui.membership

import com.prirozo.app.ui.membership.MembershipViewModel.UiState

data class ErrorState(val message: String) : UiState {
    override fun toString(): String = "Error(message=$message)"
}
