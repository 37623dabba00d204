/*
 * Wraps a view model load call as a no-argument function: mode 0 calls load(true), and every other
 * mode calls load() with no argument.
 */
package app.ui.settings

import com.prirozo.app.ui.settings.InviteFriendsViewModel

class InviteFriendsLoadAction(
    private val viewModel: InviteFriendsViewModel,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                viewModel.load(true)
            }
            else -> {
                viewModel.load()
            }
        }
    }
}
