package app.ui.knowledge

import com.prirozo.app.ui.knowledge.ArticleAudioViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged

/** 订阅账号 token 流，并交给 [ArticleAudioTokenCollector] 处理。 */
class ArticleAudioAuthObserver(
    private val viewModel: ArticleAudioViewModel,
) {
    suspend fun observe() {
        // Duplicate checks read viewModel.accountToken, so each call's new collector holds no
        // state.
        val collector = ArticleAudioTokenCollector(viewModel)
        viewModel.auth.accessTokenFlow.distinctUntilChanged().collect(collector)
    }
}
