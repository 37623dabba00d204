/*
 * Suspends until the view model's auth repository updates the display name.
 */
package app.ui.settings

import com.prirozo.app.ui.settings.ProfileDetailViewModel

suspend fun ProfileSaveCoroutine(viewModel: ProfileDetailViewModel, displayName: String) {
    viewModel.authRepository.updateDisplayName(displayName)
}
