/*
 * Renders one of two screen slots. The public constructor that built the instance picks the slot.
 * Each constructor fills only its own group of nullable fields and leaves the other group null.
 * invoke unwraps those fields with !!, so each mode may touch only the fields set by its
 * constructor. In mode 1 the counters and state holders go straight to the status card and to the
 * today view model's callbacks. In mode 0 the hub state is reduced to a stage string, and the slot
 * cross-fades between a skeleton, an error message and the article content.
 */
package app.ui.knowledge

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.components.SereneLoadingSkeleton
import app.ui.today.TodayStatusCard as DormeToCard
import com.prirozo.app.data.local.entity.DormeToEntity
import com.prirozo.app.data.model.Article
import com.prirozo.app.ui.knowledge.KnowledgeHubViewModel
import com.prirozo.app.ui.today.TodayViewModel

/**
 * Slot content shared by two screens:
 * - mode 0: the knowledge hub body, switching between loading, error and content stages;
 * - mode 1: the symptom log item of the today list.
 */
class ScreenSlotLambda {

    /**
     * Set once by the private constructor: the hub constructor passes 0 and the today constructor
     * passes 1.
     */
    private val mode: Int

    /**
     * Fields from here through expandedSections are assigned only by the hub constructor and stay
     * null in mode 1.
     */
    private var uiState: State<KnowledgeHubState>? = null
    private var viewModelRef: KnowledgeHubViewModel? = null
    private var onAction: ((String?) -> Unit)? = null
    private var sections: State<List<Article>>? = null
    private var phases: State<List<Article>>? = null
    private var searchQuery: State<String>? = null
    private var selectedArticle: State<Article?>? = null
    private var expandedSections: State<Set<String>>? = null

    /**
     * This group is assigned only by the today constructor. onAction is the one field both
     * constructors set.
     */
    private var latestLog: State<DormeToEntity?>? = null
    private var selectedLevel: State<Int>? = null
    private var itemLayout: (() -> Unit)? = null
    private var leftCounter: MutableIntState? = null
    private var rightCounter: MutableIntState? = null
    private var viewModelState: MutableState<String?>? = null
    private var todayViewModel: TodayViewModel? = null

    private constructor(kind: Int) {
        mode = kind
    }

    constructor(
        uiState: State<KnowledgeHubState>,
        viewModel: KnowledgeHubViewModel,
        onAction: (String?) -> Unit,
        sections: State<List<Article>>,
        phases: State<List<Article>>,
        searchQuery: State<String>,
        selectedArticle: State<Article?>,
        expandedSections: State<Set<String>>
    ) : this(0) {
        this.uiState = uiState
        this.viewModelRef = viewModel
        this.onAction = onAction
        this.sections = sections
        this.phases = phases
        this.searchQuery = searchQuery
        this.selectedArticle = selectedArticle
        this.expandedSections = expandedSections
    }

    constructor(
        viewModel: TodayViewModel,
        onAction: (String?) -> Unit,
        layout: () -> Unit,
        latestLog: State<DormeToEntity?>,
        selectedLevel: State<Int>,
        leftCounter: MutableIntState,
        rightCounter: MutableIntState,
        viewModelState: MutableState<String?>
    ) : this(1) {
        this.todayViewModel = viewModel
        this.onAction = onAction
        this.itemLayout = layout
        this.latestLog = latestLog
        this.selectedLevel = selectedLevel
        this.leftCounter = leftCounter
        this.rightCounter = rightCounter
        this.viewModelState = viewModelState
    }

    @Composable
    operator fun invoke(p1: Any) {
        // Mode 1 renders the card and returns early, so it never reaches the PaddingValues cast
        // below.
        if (mode == 1) {
            val viewModel = todayViewModel!!
            val left = leftCounter!!
            val right = rightCounter!!
            val logState = viewModelState!!
            // The card gets the current values for display. Its callbacks pass the mutable
            // counters and state holder themselves, not their values, to the view model.
            DormeToCard(
                latestLog!!.value,
                selectedLevel!!.value,
                left.intValue,
                right.intValue,
                { viewModel.onLevelSelected(it, left, right) },
                { viewModel.onLogSaved(it, right, logState, left) },
                onAction!!,
                itemLayout!!,
                Modifier
            )
            return
        }

        // In mode 0 the slot argument must be PaddingValues; any other type makes this cast throw
        // ClassCastException.
        val paddingValues = p1 as PaddingValues
        // This when has no else, so the hub state must be a sealed type with exactly these three
        // cases. Mapping the state to a string means the animation runs only when the stage
        // changes, not on each new Success value.
        val state = when (uiState!!.value) {
            KnowledgeHubState.Loading -> "loading"
            is ErrorState2 -> "error"
            is Success -> "content"
        }
        // Fade-in and fade-out run together, so the old and new stages cross-fade. The label
        // identifies this transition in Compose tooling.
        AnimatedContent(
            targetState = state,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "knowledgeLoadState"
        ) { stage ->
            if (stage == "loading") {
                // The placeholder keeps the screen padding and shows a header plus four rows.
                SereneLoadingSkeleton(
                    contentPadding = paddingValues,
                    showHeader = true,
                    rowCount = 4
                )
            } else if (stage == "error") {
                // The state is read again because the stage holds only a string. If the state has
                // left the error case while this stage is still fading out, the message falls back
                // to empty.
                val message = (uiState!!.value as? ErrorState2)?.message ?: ""
                Box(
                    modifier = Modifier.fillMaxSize().padding(paddingValues),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = message,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            } else {
                // This is the same re-read for content: a state other than Success during the
                // outgoing fade draws nothing.
                when (val current = uiState!!.value) {
                    is Success -> {
                        val viewModel = viewModelRef!!
                        val onArticle = onAction!!
                        // Category and search changes go straight to view model method references;
                        // only article taps are wrapped.
                        KnowledgeContent(
                            current,
                            paddingValues,
                            sections!!.value,
                            phases!!.value,
                            searchQuery!!.value,
                            selectedArticle!!.value,
                            expandedSections!!.value,
                            viewModel::selectCategory,
                            viewModel::onSearchQuery,
                            { article ->
                                val articleId = article.id
                                // The read is recorded in the view model first, and then the same
                                // id is forwarded to onAction.
                                viewModel.recordArticleRead(articleId)
                                onArticle(articleId)
                            }
                        )
                    }

                    else -> Unit
                }
            }
        }
    }
}
