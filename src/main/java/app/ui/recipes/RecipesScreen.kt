package app.ui.recipes

import app.i18n.Localizer
import app.ui.components.AdaptiveTileGrid
import app.ui.components.D2MembershipGateSheet
import app.ui.components.PaywallReason
import app.ui.food.DismissThenCallback
import app.ui.components.PullToCheerOverlay
import app.ui.components.offsetWithState
import app.ui.components.rememberPullToCheerState
import app.ui.theme.spacing
import com.prirozo.app.data.remote.AIQuotaUsage
import com.prirozo.app.ui.recipes.RecipesViewModel
import com.prirozo.app.data.model.Recipe
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Blender
import androidx.compose.material.icons.filled.BreakfastDining
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.LunchDining
import androidx.compose.material.icons.filled.RamenDining
import androidx.compose.material.icons.filled.Restaurant
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch

@Composable
fun AiGeneratingPlaceholder() {
    val colors = MaterialTheme.colorScheme
    Surface(
        shape = RoundedCornerShape(20.dp),
        color = colors.primaryContainer.copy(alpha = 0.3f),
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = colors.primary,
                strokeWidth = 2.dp
            )
            Text(Localizer.localize("AI 正在为你定制推荐..."), Modifier.weight(1f))
        }
    }
}

/**
 * Stateless card that picks its three text lines by phase, builds a quota line from the usage
 * object and makes the whole surface one tap target; onClick is the only way it reports anything
 * back.
 */
@Composable
fun AiRecipeEntryCard(
    category: String,
    phaseLabel: String,
    activeGroupName: String?,
    isMember: Boolean,
    usedCount: Int,
    limitCount: Int,
    quotaError: Boolean,
    usage: AIQuotaUsage?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Only the exact keys "challenge" and "personalized" get their own copy; any other category,
    // including "elimination" or an unknown value, falls through to the last branch. A null or
    // blank group name uses the generic challenge copy, and a non-blank one is put into the {0}
    // slot of the first line.
    val entry = if (category == "challenge") {
        if (!activeGroupName.isNullOrBlank()) {
            AiEntryCopy(
                Localizer.localize("本周正在测：{0}", activeGroupName),
                Localizer.localize("本周挑战食材相关食谱，安全测试、轻松上桌"),
                Localizer.localize("生成本周测试餐")
            )
        } else {
            AiEntryCopy(
                Localizer.localize("挑战期·重新引入 FODMAP"),
                Localizer.localize("安全测试各 FODMAP 组，帮你找出个人耐受边界"),
                Localizer.localize("探索挑战期食谱")
            )
        }
    } else if (category == "personalized") {
        AiEntryCopy(
            Localizer.localize("你的个性化食谱"),
            Localizer.localize("根据你的挑战结果，精选适合你的长期饮食方案"),
            Localizer.localize("查看专属食谱")
        )
    } else {
        AiEntryCopy(
            Localizer.localize("8 周排除期·每日食谱库"),
            Localizer.localize("专为排除期优化的低 FODMAP 食谱，安心享用"),
            Localizer.localize("探索排除期食谱")
        )
    }
    // A null usage counts as not exhausted, so the quota line keeps the neutral colour while the
    // count is still syncing.
    val exhausted = usage?.exhausted == true
    // The branch order decides what wins. A read error is shown even when a usage object exists,
    // then the null (still loading) case, then unlimited, then exhausted, and only after all of
    // these the numeric count.
    val quotaLabel = when {
        quotaError -> Localizer.localize("读取使用次数失败，请重试")
        usage == null -> Localizer.localize("正在同步今日使用次数…")
        usage.unlimited -> "∞" // ∞
        exhausted -> Localizer.localize("今日已用完")
        else -> {
            // The server's remaining value is used when present. Otherwise it is limit minus used,
            // clamped at zero: limit 3 and used 5 give 0, shown as 0/3 rather than a negative
            // number.
            val remaining = usage.remaining ?: (usage.limit - usage.used).coerceAtLeast(0)
            Localizer.localize("今日剩余 {0}/{1} 次", remaining, usage.limit)
        }
    }
    // The error colour marks only the exhausted state; a read error keeps the neutral colour and
    // is told apart by its text alone.
    val quotaColor = if (exhausted) {
        MaterialTheme.colorScheme.error
    } else {
        MaterialTheme.colorScheme.onSurfaceVariant
    }
    val primary = MaterialTheme.colorScheme.primary
    val primaryContainer = MaterialTheme.colorScheme.primaryContainer

    // Passing onClick to Surface makes the card one clickable area, so the icon, texts and arrow
    // need no handlers of their own.
    Surface(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(24.dp),
        color = primaryContainer.copy(alpha = 0.55f),
        border = BorderStroke(
            1.dp,
            primary.copy(alpha = 0.22f)
        )
    ) {
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Surface(
                shape = RoundedCornerShape(18.dp),
                color = primary.copy(alpha = 0.18f),
                modifier = Modifier.size(52.dp)
            ) {
                Icon(
                    Icons.Filled.AutoAwesome,
                    contentDescription = null,
                    modifier = Modifier.padding(14.dp),
                    tint = primary
                )
            }
            // weight(1f) gives the middle column all the width left over by the fixed 52dp icon
            // and the call-to-action column, so long subtexts wrap here.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(entry.headline, fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.onSurface)
                Text(entry.subtext, color = MaterialTheme.colorScheme.onSurfaceVariant, lineHeight = 18.sp)
                Text(
                    quotaLabel,
                    color = quotaColor,
                    fontWeight = if (exhausted) FontWeight.SemiBold else FontWeight.Normal
                )
            }
            // The call-to-action is capped at 120dp and two ellipsized lines, so a long
            // translation cannot squeeze the weighted middle column down to nothing.
            Column(horizontalAlignment = Alignment.End) {
                Text(
                    entry.cta,
                    color = primary,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.widthIn(max = 120.dp)
                )
                Icon(Icons.Filled.Send, contentDescription = null, tint = primary)
            }
        }
    }
}

/**
 * Derives the suggestion prompts, summary line, fallback prompt and remaining count from the
 * category and usage, then forwards all of it into AiRecommendSheetContent inside a modal sheet.
 * The query text, sheet state and loading flag belong to the caller, which keeps them across
 * openings.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AiRecommendSheet(
    category: String,
    phaseLabel: String,
    sheetState: SheetState,
    aiLoading: Boolean,
    isMember: Boolean,
    query: String,
    onQueryChange: (String) -> Unit,
    usedCount: Int,
    limitCount: Int,
    onDismiss: () -> Unit,
    onSubmit: (String) -> Unit,
    onUpgrade: () -> Unit,
    quotaError: Boolean,
    usage: AIQuotaUsage?,
    aiError: String?,
    onRetryUsage: () -> Unit,
    onCancel: () -> Unit
) {
    // The focus flag is remembered here and passed as a MutableState, so the content can write to
    // it and the value survives its recompositions.
    val requirementFocused = remember { mutableStateOf(false) }
    // The upgrade prompt needs a loaded usage whose own member flag is false and whose exhausted
    // flag is true; while usage is null the prompt never shows.
    val quotaExhausted = usage != null && !usage.isMember && usage.exhausted
    val scrollState = rememberScrollState()
    val colors = MaterialTheme.colorScheme
    // The suggestions are keyed like the entry card: "personalized", then "challenge", and any
    // other value gets the elimination set. Each set has four prompts that the content offers as
    // one-tap scenarios.
    val suggestions = if (category == "personalized") {
        listOf(
            Localizer.localize("我刚进入个性化期，给我一周入门餐单"),
            Localizer.localize("想保持稳定，午餐推荐"),
            Localizer.localize("去餐厅吃饭怎么点菜"),
            Localizer.localize("给我无 FODMAP 叠加的家常晚餐")
        )
    } else if (category == "challenge") {
        listOf(
            Localizer.localize("本周挑战期，给我 Day 1 安全早餐"),
            Localizer.localize("今天是洗脱日，给我安全主餐"),
            Localizer.localize("测试时轻微腹胀，下一餐怎么吃"),
            Localizer.localize("给我 4 天递增测试餐单")
        )
    } else {
        listOf(
            Localizer.localize("今天没胃口，想吃清淡点"),
            Localizer.localize("最近腹泻频繁，给我温和早餐"),
            Localizer.localize("家里只有鸡蛋和米饭，能做什么"),
            Localizer.localize("不想开火，点外卖怎么选更安全")
        )
    }
    // What the recommendations are for: the phase's own line of the AI entry card.
    val summaryText = when (category) {
        "challenge" -> Localizer.localize("安全测试各 FODMAP 组，帮你找出个人耐受边界")
        "personalized" -> Localizer.localize("根据你的挑战结果，精选适合你的长期饮食方案")
        else -> Localizer.localize("专为排除期优化的低 FODMAP 食谱，安心享用")
    }
    // Sent when the user asks without typing a question
    val randomPrompt = Localizer.localize("请根据我当前的饮食阶段、症状和已知耐受情况，随便推荐一道适合我的低 FODMAP 食谱。")
    // onDismissRequest routes a swipe-down or scrim tap through the same onDismiss as the caller's
    // own close path. The drag handle is off and only the top corners are rounded.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
        containerColor = colors.surface,
        dragHandle = null
    ) {
        // remainingQuota is -1 while usage is null, which the content can tell apart from a real
        // zero. With limit 5, used 2 and no server value for remaining, it is 3.
        AiRecommendSheetContent(
            scrollState = scrollState,
            colorScheme = colors,
            remainingQuota = usage?.let { it.remaining ?: (it.limit - it.used).coerceAtLeast(0) } ?: -1,
            errorMessage = aiError,
            quotaUsage = usage,
            quotaTotal = limitCount,
            onOpenPurchase = onUpgrade,
            showUpgradePrompt = quotaExhausted,
            onDismiss = onDismiss,
            summaryTitle = phaseLabel,
            summaryText = summaryText,
            quotaLoadFailed = quotaError,
            onRefresh = onRetryUsage,
            isGenerating = aiLoading,
            userRequirement = query,
            onGenerate = onSubmit,
            onRequirementChange = onQueryChange,
            onCancel = onCancel,
            requirementFocused = requirementFocused,
            randomPrompt = randomPrompt,
            scenarios = suggestions
        )
    }
}

/**
 * Lays the category labels out in a grid of at most five columns of 76-wide tiles. A tap reports
 * the label back, and the tile equal to selectedCategory is drawn filled with the primary colour
 * and inverted content.
 */
@Composable
fun CategoryTileRow(
    categories: List<String>,
    selectedCategory: String,
    onCategorySelected: (String) -> Unit
) {
    val colors = MaterialTheme.colorScheme
    // Icons are looked up by the exact label text. Any label not in this map falls back to the
    // Restaurant icon at the Icon call below, so renaming a label silently changes its icon.
    val categoryIcons = mapOf(
        "早餐" to Icons.Filled.BreakfastDining,
        "午晚餐" to Icons.Filled.LunchDining,
        "汤品" to Icons.Filled.RamenDining,
        "配菜" to Icons.Filled.Restaurant,
        "调料" to Icons.Filled.Blender
    )

    // The grid hands each item a cell modifier sized by the grid. The tile chains clickable onto
    // that cell, so the whole cell is the tap area.
    AdaptiveTileGrid(
        items = categories,
        maxColumns = 5,
        tileWidth = 76f
    ) { category, cell ->
        val isSelected = category == selectedCategory
        val accentColor = colors.primary

        Surface(
            modifier = cell
                .clickable { onCategorySelected(category) },
            shape = RoundedCornerShape(12.dp),
            color = if (isSelected) accentColor else colors.surface,
            border = BorderStroke(
                width = 1.dp,
                color = if (isSelected) accentColor else colors.outline.copy(alpha = 0.5f)
            ),
            tonalElevation = if (isSelected) 2.dp else 0.dp
        ) {
            Column(
                modifier = Modifier.padding(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Icon(
                    imageVector = categoryIcons[category] ?: Icons.Filled.Restaurant,
                    contentDescription = null,
                    tint = if (isSelected) colors.onPrimary else accentColor,
                    modifier = Modifier.size(22.dp)
                )
                // maxLines = 1 keeps every label on a single line inside the narrow tile.
                Text(
                    text = category,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    color = if (isSelected) colors.onPrimary else accentColor,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Shows the day's usage as a count, a progress bar and a trailing status. Whether the quota is
 * exhausted comes from the caller rather than from comparing used with limit.
 */
@Composable
fun RecipeQuotaBanner(
    used: Int,
    limit: Int,
    exhausted: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The fraction is clamped to 0..1: used 4 with limit 3 gives 1.0. A limit of zero or less
    // skips the division, and the bar is then full only if exhausted, otherwise empty.
    val used01 = if (limit > 0) {
        (used.toFloat() / limit).coerceIn(0f, 1f)
    } else {
        if (exhausted) 1f else 0f
    }
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        color = if (exhausted) {
            MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.35f)
        } else {
            MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.35f)
        }
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 10.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            Icon(
                if (exhausted) Icons.Filled.Lock else Icons.Filled.AutoAwesome,
                contentDescription = null,
                tint = if (exhausted) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary,
                modifier = Modifier.size(18.dp)
            )
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // The used/limit text needs a positive limit; otherwise a fixed no-quota label is
                // shown.
                Text(
                    text = if (limit > 0) {
                        Localizer.localize("今日 {0}/{1} 次", used, limit)
                    } else {
                        Localizer.localize("暂无额度")
                    },
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 13.sp
                )
                LinearProgressIndicator(
                    progress = { used01 },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(4.dp),
                    color = if (exhausted) {
                        MaterialTheme.colorScheme.error
                    } else {
                        MaterialTheme.colorScheme.primary
                    },
                    trackColor = MaterialTheme.colorScheme.surface.copy(alpha = 0.5f)
                )
            }
            // The exhausted label takes priority over the remaining count. The count is clamped at
            // zero, and with a non-positive limit that is not exhausted no trailing text appears
            // at all.
            if (exhausted) {
                Text(
                    Localizer.localize("今日已用完"),
                    color = MaterialTheme.colorScheme.error,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold
                )
            } else if (limit > 0) {
                Text(
                    Localizer.localize("剩余 {0}", (limit - used).coerceAtLeast(0)),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 11.sp
                )
            }
        }
    }
}

/**
 * Puts favourites first, then lays out the hero and the list section in one LazyColumn that the
 * pull-to-cheer state can pull and offset. The overlay is drawn on top of the list.
 */
@Composable
fun RecipesContent(
    recipes: RecipeListState,
    padding: PaddingValues,
    favorites: Set<String>,
    onRecipeClick: (String) -> Unit,
    onCategorySelect: (String?) -> Unit,
    onToggleFavorite: (String) -> Unit,
    onStartAiRecommend: () -> Unit,
    onSearchChange: (String) -> Unit,
    onUpgrade: () -> Unit,
    onAiEntry: () -> Unit,
    isMember: Boolean,
    usedCount: Int,
    limitCount: Int,
    quotaError: Boolean,
    usage: AIQuotaUsage?,
    activeGroupName: String?,
    onRetry: () -> Unit,
    onTogglePhaseFilter: () -> Unit,
    onToggleFavoritesOnly: () -> Unit
) {
    // Recipes contained in the set are moved to the top
    val filteredRecipeList = if (favorites.isNotEmpty()) {
        // sortedWith is stable, so recipes keep their filtered order within the favourite and
        // non-favourite groups. The comparator compares the second item's membership against the
        // first's, which puts true (favourite) before false. For example, [a, b, c] with
        // favourites {c} becomes [c, a, b].
        recipes.filteredRecipes().sortedWith { first, second ->
            compareValues(second.id in favorites, first.id in favorites)
        }
    } else {
        recipes.filteredRecipes()
    }
    // The same list state feeds the cheer state, so the pull gesture can see whether the list is
    // scrolled to its top.
    val listState = rememberLazyListState()
    val cheerState = rememberPullToCheerState(listState)

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // offsetWithState moves the list with the pull, and nestedScroll hands the list's leftover
        // scroll deltas to the cheer state's connection.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .offsetWithState(cheerState)
                .nestedScroll(cheerState.scrollConnection),
            state = listState,
            contentPadding = PaddingValues(
                start = MaterialTheme.spacing.medium,
                top = padding.calculateTopPadding() + MaterialTheme.spacing.extraSmall,
                end = MaterialTheme.spacing.medium,
                bottom = padding.calculateBottomPadding() + MaterialTheme.spacing.extraLarge
            ),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small)
        ) {
            // A fixed key keeps the hero's item identity stable across recompositions of the rows
            // below it.
            item(key = "hero") {
                RecipesHero(onAiEntry)
            }
            // The list block: search, the AI entry card, subtypes, filters, count, rows, footer.
            recipeListContent(
                state = recipes,
                recipes = filteredRecipeList,
                onRecipeClick = onRecipeClick,
                availableAiQuota = usage,
                onGoUpgrade = onStartAiRecommend,
                onChallengeClick = onToggleFavoritesOnly,
                onToggleFilter = onTogglePhaseFilter,
                onQueryChange = onSearchChange,
                onToggleFavorite = onToggleFavorite,
                onCategorySelect = onCategorySelect,
                toleratedSubtypes = recipes.toleratedSubtypes,
                currentPhase = activeGroupName.orEmpty(),
                phaseEnabled = isMember,
                daysAfterPeak = usedCount,
                returnDays = limitCount,
                returnDetected = quotaError,
            )
        }
        // Drawn after the LazyColumn inside the Box, so the overlay sits above the list, centred
        // at the top.
        PullToCheerOverlay(cheerState, Modifier.align(Alignment.TopCenter))
    }
}

/**
 * Static banner with two localized lines and an outlined button that calls onAiEntry; it reads no
 * state of its own.
 */
@Composable
fun RecipesHero(
    onAiEntry: () -> Unit
) {
    val colors = MaterialTheme.colorScheme
    Surface(
        color = colors.primaryContainer
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(Localizer.localize("食谱库共 48 道菜"), fontWeight = FontWeight.Bold, color = colors.onPrimaryContainer)
                Text(Localizer.localize("其中可以入门的 8 道"), color = colors.onPrimaryContainer.copy(alpha = 0.78f))
            }
            OutlinedButton(
                onClick = { onAiEntry() },
                colors = ButtonDefaults.outlinedButtonColors(contentColor = colors.primary)
            ) {
                Icon(Icons.Filled.AutoAwesome, contentDescription = null)
                Text(Localizer.localize("AI 推荐"), modifier = Modifier.padding(start = 6.dp))
            }
        }
    }
}

/**
 * Collects the ViewModel's flows, owns the flags for the AI sheet and the quota paywall, and wires
 * the lifecycle and launched effects that move between them. Several flows are kept as State
 * objects (stateState, isMemberState and others) so they can be handed to RecipesScreenContent and
 * the close effect without being read here. Opening goes through openAiEntry; a finished
 * recommendation closes the sheet and is handed to onSearchClick; the paywall is shown from
 * errorShownState.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RecipesScreen(
    onBack: () -> Unit,
    onRecipeClick: (String) -> Unit,
    onAiEntry: () -> Unit,
    onSearchClick: (String) -> Unit,
    viewModel: RecipesViewModel = hiltViewModel()
) {
    val stateState = viewModel.state.collectAsState()
    val state by stateState
    val aiRecommendedIdsState = viewModel.aiRecommendedIds.collectAsState()
    val aiLoading by viewModel.isAiLoading.collectAsState()
    val aiError by viewModel.aiError.collectAsState()
    val aiRecommendText by viewModel.aiRecommendText.collectAsState()
    val isMemberState = viewModel.isMember.collectAsState()
    val isMember by isMemberState
    val favoriteIds by viewModel.favoriteIds.collectAsState()
    val recipeUsageState = viewModel.recipeUsage.collectAsState()
    val recipeUsage by recipeUsageState
    // -1 stands for usage not loaded yet; the banner text check further down relies on both counts
    // being non-negative.
    val recipeUsedCount = recipeUsage?.used ?: -1
    val recipeLimitCount = recipeUsage?.limit ?: -1
    val showQuotaGateState = viewModel.showQuotaGate.collectAsState()
    val showQuotaGate by showQuotaGateState
    val recipeQuotaErrorState = viewModel.recipeQuotaError.collectAsState()
    val recipeQuotaError by recipeQuotaErrorState
    // Keyed on the ViewModel, so any AI request still running is cancelled when the screen leaves
    // composition.
    DisposableEffect(viewModel) {
        onDispose { viewModel.cancelAiRecommend() }
    }
    // Each time the lifecycle reaches ON_RESUME the usage is read again, so the counts shown do
    // not go stale while the screen was paused.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.refreshUsage()
    }

    val activeGroupName by viewModel.activeGroupName.collectAsState()
    // The delegate read inside derivedStateOf is tracked, so the label follows activeGroupName
    // even though remember has no key; null becomes an empty string.
    val activeGroupLabel = remember { derivedStateOf { activeGroupName.orEmpty() } }
    // rememberSaveable keeps the typed sheet query across configuration changes, while the
    // sheet-open flag below uses plain remember and resets.
    val quotaRetryState = rememberSaveable { mutableStateOf("") }
    var quotaRetryText by quotaRetryState
    val showAiSheetState = remember { mutableStateOf(false) }
    var showAiSheet by showAiSheetState
    // Controls the membership paywall for the recipe quota
    val errorShownState = remember { mutableStateOf(false) }
    var errorShownForQuota by errorShownState
    // skipPartiallyExpanded makes the sheet open straight to full height, so hide() animates from
    // fully open to gone.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val snackbarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()

    // Restarts each time showQuotaGate changes and is given the flag holders themselves, so the
    // effect can both read and write the sheet and paywall flags.
    LaunchedEffect(showQuotaGate) {
        AiEntryCloseEffect(sheetState, viewModel, showQuotaGateState, showAiSheetState, errorShownState)
    }

    // Opening the AI entry drops the last recommendation and re-reads the quota; the gate opens if it is used up.
    val openAiEntry = {
        viewModel.clearAiRecommendations()
        viewModel.onAiEntryOpened()
        showAiSheet = true
    }

    // Hand the finished AI recommendation over once loading completes
    LaunchedEffect(aiRecommendText, aiLoading, showAiSheet) {
        // Copied into a local val so the null check and the onSearchClick call see the same value.
        val text = aiRecommendText
        // The text is passed on only while the sheet is open and loading has finished, so a result
        // that arrives after the sheet was closed is not forwarded.
        if (showAiSheet && !aiLoading && !text.isNullOrEmpty()) {
            // hide() suspends until the close animation ends. Clearing the flag afterwards lets
            // the sheet animate out before it leaves composition.
            sheetState.hide()
            showAiSheet = false
            onSearchClick(text)
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text((state as? RecipeListState)?.phaseLabel() ?: "") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState)
        }
    ) { padding ->
        // Loading skeleton, error text or the list, faded into each other.
        RecipesScreenContent(
            padding, stateState, viewModel, onRecipeClick,
            recipeUsedCount, recipeLimitCount, aiRecommendedIdsState, quotaRetryState,
            isMemberState, recipeQuotaErrorState, recipeUsageState, activeGroupLabel,
            errorShownState, openAiEntry,
        )
    }

    if (showAiSheet) {
        // Until the list state is loaded, the sheet uses the "elimination" key and the matching
        // localized label.
        val category = (state as? RecipeListState)?.currentPhase ?: "elimination"
        val phaseLabel = (state as? RecipeListState)?.phaseLabel() ?: Localizer.localize("排除期")
        AiRecommendSheet(
            category = category,
            phaseLabel = phaseLabel,
            sheetState = sheetState,
            aiLoading = aiLoading,
            isMember = isMember,
            quotaError = recipeQuotaError,
            usage = recipeUsage,
            query = quotaRetryText,
            aiError = aiError,
            onRetryUsage = RecipesRefreshAction(viewModel, 0) as () -> Unit,
            onCancel = viewModel::cancelAiRecommend,
            onQueryChange = { quotaRetryText = it },
            usedCount = recipeUsedCount,
            limitCount = recipeLimitCount,
            onDismiss = {
                viewModel.onAiEntryClosed()
                coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                    // invokeOnCompletion runs whether the hide finished or was cancelled, so the
                    // flag is cleared either way and the sheet cannot stay composed after a
                    // dismiss.
                    showAiSheet = false
                }
            },
            onSubmit = { viewModel.requestAiRecommend(it) },
            onUpgrade = {
                coroutineScope.launch { sheetState.hide() }.invokeOnCompletion(SheetDismissCallback(showAiSheetState, errorShownState, 0) as (Throwable?) -> Unit)
            }
        )
    }

    // The banner text is built only when both counts are known; otherwise null is passed on.
    val quotaBannerText = if (recipeUsedCount >= 0 && recipeLimitCount >= 0) {
        Localizer.localize("今日 {0}/{1} 次", recipeUsedCount, recipeLimitCount)
    } else {
        null
    }
    // Visibility comes from errorShownForQuota; the dismiss lambda clears that flag, and the other
    // callback receives the same state holder and onAiEntry.
    D2MembershipGateSheet(
        errorShownForQuota,
        PaywallReason.RecipeQuota,
        DismissThenCallback(11, errorShownState, onAiEntry) as () -> Unit,
        { errorShownForQuota = false },
        quotaBannerText
    )
}

/** Setters of the screen's flags, for the click actions and effects. */
fun setFlagState(state: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) {
    // Writes into the given holder; Compose's default state policy skips recomposition when the
    // value is equal to the current one.
    state.value = value
}

/**
 * Same write as setFlagState, taking the state holder and value the same way.
 */
fun setToggleState(state: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/** Setter of the "save with favourite" switch state, for the click actions. */
fun setSaveWithFavoriteOn(state: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) {
    // Writes the switch value into the given holder, like the two setters above.
    state.value = value
}
