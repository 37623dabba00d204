/*
 * Stores each changed account token on the view model, then re-prepares audio if active or
 * invalidates it otherwise.
 */
package app.ui.knowledge

import com.prirozo.app.ui.knowledge.ArticleAudioViewModel

/** 账号 token 变化时重新准备音频，或在未激活时使其失效。 */
class ArticleAudioTokenCollector(
    private val viewModel: ArticleAudioViewModel,
) : suspend (String?) -> Unit {

    override suspend fun invoke(token: String?) {
        if (viewModel.accountToken != token) {
            viewModel.accountToken = token
            if (viewModel.active) {
                // With no scope, an active model only records the token.
                viewModel.scope?.let { scope ->
                    viewModel.prepare(scope, true)
                }
            } else {
                viewModel.invalidate()
            }
        }
    }
}
