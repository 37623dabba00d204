package app.ui.knowledge

/** The knowledge hub's article list: [Loading], then [Success] or [ErrorState2]. */
sealed interface KnowledgeHubState {
    data object Loading : KnowledgeHubState
}
