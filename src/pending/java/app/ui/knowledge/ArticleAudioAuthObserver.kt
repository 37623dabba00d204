package app.ui.knowledge

import com.prirozo.app.ui.knowledge.ArticleAudioViewModel
import y2.W_2

/** 订阅账号 token 流，并交给 [ArticleAudioTokenCollector] 处理。 */
class ArticleAudioAuthObserver(
    private val viewModel: ArticleAudioViewModel,
) {
    suspend fun observe() {
        // Duplicate checks read viewModel.accountToken, so each call's new collector holds no
        // state.
        val collector = ArticleAudioTokenCollector(viewModel)
        W_2.g(W_2.k(viewModel.auth.tokenFlow), collector)
    }
}
