/*
 * Reads membership once and writes the locked-id set into the view model's state flow, replacing
 * any earlier set.
 */
package app.ui.knowledge

import com.prirozo.app.data.model.Article
import com.prirozo.app.ui.knowledge.KnowledgeHubViewModel
import kotlinx.coroutines.flow.first

/**
 * 计算需要会员才能查看的可用文章 id；会员用户则为空集。
 */
internal class RefreshLockedIdsSuspend(
    private val viewModel: KnowledgeHubViewModel,
    private val list: List<Article>,
) {
    suspend operator fun invoke() {
        val repo = viewModel.membershipRepository
        // first() takes only the current membership value, so later changes need another call.
        if (repo.isMemberFlow.first()) {
            viewModel._lockedArticleIds.value = emptySet()
        } else {
            viewModel._lockedArticleIds.value =
                list.filter { it.isAvailable && repo.requiresMemberForArticle(it.id) }.map { it.id }.toSet()
        }
    }
}
