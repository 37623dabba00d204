/*
 * Shows a knowledge hub screen that reads six state flows from KnowledgeHubViewModel and hands
 * their current values to the stateless KnowledgeContent. KnowledgeContent builds one vertical
 * lazy list: a progress hero card, then ArticleListContent's heading, category chips, recently
 * read titles, phase recommendations, search field, featured article and the filtered articles.
 * Any part whose data is empty or null is left out. Taps go back up as callbacks, locked articles
 * included: the detail screen shows their preview. The list and the pull-to-cheer indicator share
 * one LazyListState, so both follow the same scroll position.
 */
package app.ui.knowledge

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.i18n.Localizer
import app.ui.components.PullToCheerOverlay
import app.ui.components.offsetWithState
import app.ui.components.rememberPullToCheerState
import app.ui.theme.corners
import app.ui.theme.spacing
import com.prirozo.app.data.model.Article
import com.prirozo.app.ui.knowledge.KnowledgeHubViewModel

/**
 * Places KnowledgeContent inside a Scaffold whose top bar holds only a back button and an empty
 * title. The default hiltViewModel() gets the instance from the nearest ViewModelStoreOwner, and a
 * caller may pass its own instead.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun KnowledgeHubScreen(
    onBack: () -> Unit,
    onArticleClick: (Article) -> Unit,
    viewModel: KnowledgeHubViewModel = hiltViewModel()
) {
    // Each collectAsState subscribes on its own, so a change in any one flow recomposes this
    // function and passes all six values again. state is used only for the total article count in
    // the hero card.
    val state = viewModel.state.collectAsState()
    val recentArticles = viewModel.recentArticles.collectAsState()
    val phaseRecommendedArticles = viewModel.phaseRecommendedArticles.collectAsState()
    val featuredArticle = viewModel.featuredArticle.collectAsState()
    val lockedArticleIds = viewModel.lockedArticleIds.collectAsState()
    val phaseLabel = viewModel.phaseLabel.collectAsState()

    // Locked and recent taps open the article the same way; the detail screen shows the preview.
    // The hub body records each opened article as read, then hands its id here to navigate.
    val openArticle: (String?) -> Unit = { id -> viewModel._allArticles.value.firstOrNull { it.id == id }?.let(onArticleClick) }
    Scaffold(
        // The first commit's hub bar: centred title and back arrow (KnowledgeTopBar).
        topBar = { KnowledgeTopBar(onBack).invoke(currentComposer, 0) }
    ) { padding ->
        // The first commit's hub body (ScreenSlotLambda, mode 0): skeleton, error text or KnowledgeContent.
        ScreenSlotLambda(state, viewModel, openArticle, recentArticles, phaseRecommendedArticles, phaseLabel, featuredArticle, lockedArticleIds)(padding)
    }
}

/**
 * Takes all data as parameters and keeps no state of its own beyond scroll and pull state, so it
 * can be composed with fixed lists. Each section is a separate lazy item.
 */
@Composable
fun KnowledgeContent(
    uiState: KnowledgeHubState,
    padding: PaddingValues,
    recentArticles: List<Article>,
    recommendedArticles: List<Article>,
    phaseLabel: String,
    featuredArticle: Article?,
    lockedArticleIds: Set<String>,
    onCategorySelected: (String?) -> Unit,
    onQueryChange: (String) -> Unit,
    onArticleClick: (Article) -> Unit
) {
    val listState = rememberLazyListState()
    // This builds on the same listState the LazyColumn uses, so the pull state reads the list's
    // real scroll position. Both values are remembered across recompositions.
    val pullState = rememberPullToCheerState(listState)

    Box(modifier = Modifier.fillMaxSize()) {
        // The Scaffold insets are applied as contentPadding, not as a modifier, so items can
        // scroll through the top inset area. extraLarge is added at the bottom so the last item
        // ends clear of the edge. Horizontal insets are not applied here; each section pads
        // itself.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .offsetWithState(pullState)
                .nestedScroll(pullState.scrollConnection),
            state = listState,
            contentPadding = PaddingValues(
                top = padding.calculateTopPadding(),
                bottom = padding.calculateBottomPadding() + MaterialTheme.spacing.extraLarge
            ),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium)
        ) {
            // The hero card is always the first item, even when every other section is skipped.
            item {
                // The hero receives the recent count over the total. For example, 3 recent and 12
                // total shows "3 / 12", and before anything loads it shows "0 / 0".
                KnowledgeHeroCard(
                    index = recentArticles.size,
                    count = (uiState as? Success)?.articles?.size ?: 0
                )
            }
            // The featured card, the recent and the phase rows, the category chips, the search
            // field and the filtered articles come from the loaded list.
            if (uiState is Success) {
                ArticleListContent(uiState, recentArticles, recommendedArticles, featuredArticle, onCategorySelected, onArticleClick, phaseLabel, onQueryChange, lockedArticleIds)(this)
            }
        }

        // It is drawn after the LazyColumn in the Box, so it sits above the list. Its top padding
        // pushes it just below the Scaffold's top bar.
        PullToCheerOverlay(
            state = pullState,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = padding.calculateTopPadding())
        )
    }
}

/**
 * The top corners are square and the bottom corners are rounded, so the card reads as one piece
 * with the top edge of the list. The count text is the card's only content.
 */
@Composable
fun KnowledgeHeroCard(index: Int, count: Int) {
    val shape = RoundedCornerShape(
        topStart = 0.dp,
        topEnd = 0.dp,
        bottomStart = MaterialTheme.corners.large,
        bottomEnd = MaterialTheme.corners.large
    )
    // The "knowledge_hero" tag lets UI tests find this card.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("knowledge_hero"),
        shape = shape,
        color = MaterialTheme.colorScheme.primaryContainer
    ) {
        Column(modifier = Modifier.padding(MaterialTheme.spacing.medium)) {
            Text(
                text = "$index / $count",
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.onPrimaryContainer
            )
        }
    }
}

/**
 * The Surface onClick overload makes the whole card a single click target. The caller decides what
 * a click does, and this card only shows whether the article is locked. modifier has no default,
 * so every call must supply one.
 */
@Composable
fun FeaturedArticleCard(
    article: Article,
    isLocked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    Surface(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(MaterialTheme.corners.medium),
        color = MaterialTheme.colorScheme.surfaceContainerLowest,
        shadowElevation = 3.dp
    ) {
        // A locked article carries the members-only label in the card body.
        FeaturedArticleContent(article, isLocked)()
    }
}

/**
 * Shows a header row with a history icon and a title, followed by a horizontally scrolling row of
 * chips. The given modifier applies only to the outer Column.
 */
@Composable
fun RecentlyReadSection(
    articles: List<Article>,
    onArticleClick: (Article) -> Unit,
    modifier: Modifier
) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = MaterialTheme.spacing.medium),
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Filled.History,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            // The header text goes through Localizer.localize on every composition.
            Text(
                text = Localizer.localize("最近阅读"),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )
        }
        // LazyRow composes only the chips that are visible. The small end padding leaves a gap
        // after the last chip.
        LazyRow(
            contentPadding = PaddingValues(end = MaterialTheme.spacing.small),
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium)
        ) {
            // items has no key, so chips are tracked by position in the list.
            recentArticleItems(articles, onArticleClick)
        }
    }
}

/**
 * The Surface wraps RecentArticleChipContent, so each chip is as wide as that fixed-size content.
 */
@Composable
fun RecentArticleChip(article: Article, onClick: () -> Unit) {
    Surface(
        modifier = Modifier.clickable(onClick = onClick),
        shape = RoundedCornerShape(MaterialTheme.corners.small),
        color = MaterialTheme.colorScheme.surfaceContainerLow
    ) {
        RecentArticleChipContent(article)
    }
}

/**
 * Shows phaseLabel as a heading, then one full-width row per article, all inside a single item of
 * the outer lazy list.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PhaseRecommendationSection(
    articles: List<Article>,
    phaseLabel: String,
    onArticleClick: (Article) -> Unit,
    modifier: Modifier
) {
    Column(modifier = modifier) {
        // The FlowRow holds the section title and the phase badge (RecommendationTitleLambda), so
        // the badge wraps onto its own line when the title leaves no room.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = MaterialTheme.spacing.medium),
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small)
        ) {
            RecommendationTitleLambda(phaseLabel)(this)
        }
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium)
        ) {
            // forEach inside a plain Column composes every row at once rather than lazily. The
            // whole list is measured as one item of the outer LazyColumn.
            articles.forEach { article ->
                RecommendedArticleRow(
                    article = article,
                    onClick = { onArticleClick(article) }
                )
            }
        }
    }
}

/**
 * The row fills the width and is tinted with primaryContainer at 35% alpha. Every tap calls
 * onClick with no lock state involved.
 */
@Composable
fun RecommendedArticleRow(article: Article, onClick: () -> Unit) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(MaterialTheme.corners.small),
        color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.35f)
    ) {
        RecommendedArticleRowContent(article)
    }
}
