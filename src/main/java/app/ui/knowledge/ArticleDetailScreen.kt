/*
 * Renders an article detail screen with a header, the sections the reader may see, and a
 * membership gate for locked previews, while keeping an audio view model in step with the host
 * lifecycle. ArticleDetailScreen collects the detail and audio state, builds an ArticleAudioScope
 * from a Success state, and forwards resume, pause and destroy events to the audio view model.
 * ArticleBody lists the visible sections and decides when the preview has ended from scrolling and
 * audio end signals. For unlocked articles it reports reading to the end. RichContent parses each
 * section body line by line into bullets, numbered items and paragraphs, and ListItemRow draws the
 * list rows.
 */
package app.ui.knowledge

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.animation.AnimatedContent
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
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import com.prirozo.app.R
import com.prirozo.app.ui.knowledge.ArticleAudioViewModel
import com.prirozo.app.ui.knowledge.ArticleDetailViewModel
import com.prirozo.app.data.model.Article
import com.prirozo.app.data.model.ArticleSection
import com.prirozo.app.data.remote.ArticleAudioScope
import app.i18n.LanguageManager
import app.i18n.Localizer
import app.ui.challenge.ScreenContentLambda
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import app.ui.components.D2MembershipGateSheet as MembershipGateCard
import app.ui.components.PaywallReason as MembershipGateSource
import theme.corners
import theme.spacing
import kotlin.math.min

/**
 * Top-level screen that ties the detail and audio view models together. Audio is scoped to the
 * article shown in a Success state, and the screen delegates all drawing of that state to
 * ArticleBody.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArticleDetailScreen(
    onBack: () -> Unit,
    onUpgrade: (() -> Unit)?,
    vm: ArticleDetailViewModel = hiltViewModel(),
    audioViewModel: ArticleAudioViewModel = hiltViewModel(),
) {
    val stateHolder = vm.state.collectAsStateWithLifecycle()
    val audioStateHolder = audioViewModel.state.collectAsStateWithLifecycle()
    val state by stateHolder
    val audioState by audioStateHolder
    val languageVersion by LanguageManager.versionStateReader.collectAsState()
    // Keyed on the language version, so the effective language is read again only when
    // LanguageManager emits a new version. A change yields a new audioScope and so restarts the
    // lifecycle effect below.
    val language = remember(languageVersion) { LanguageManager.getEffectiveLanguage() }

    val successState = state as? SuccessState
    // Stays null until the state is Success. The visible count is clamped to the section count, so
    // a visibleSectionCount of 5 on a 3-section article passes 3. Arguments are positional: id,
    // language, total sections, clamped visible sections, locked flag and title.
    val audioScope = successState?.let {
        ArticleAudioScope(
            it.article.id,
            language,
            it.article.sections.size,
            min(it.visibleSectionCount, it.article.sections.size),
            it.locked,
            it.article.title,
        )
    }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val context = LocalContext.current
    // Unwraps ContextWrappers to find the hosting Activity, if any.
    val activity = remember(context) {
        generateSequence(context) { (it as? ContextWrapper)?.baseContext }
            .filterIsInstance<Activity>()
            .firstOrNull()
    }

    // Keyed on lifecycle, audioScope and activity. A new article, language or lock state disposes
    // the old observer, which pauses audio unless the activity is changing configuration, and then
    // registers a fresh one with the new scope.
    DisposableEffect(lifecycle, audioScope, activity) {
        val observer = object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                // The config-change flag is false when no Activity was found, because a null
                // compared with true is false.
                audioViewModel.onHostResumed(audioScope, activity?.isChangingConfigurations == true)
            }

            override fun onPause(owner: LifecycleOwner) {
                audioViewModel.onHostPaused(activity?.isChangingConfigurations == true)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // The observer removes itself on destroy so the finished lifecycle sends it
                // nothing more. Audio pauses only when the activity is really going away, so a
                // rotation leaves playback running.
                owner.lifecycle.removeObserver(this)
                if (activity?.isChangingConfigurations != true) {
                    audioViewModel.pause()
                }
            }
        }
        lifecycle.addObserver(observer)
        // When the host is already resumed, the view model is told directly with false for the
        // config-change flag. A scope created while resumed is then handed over without waiting
        // for another resume event.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            audioViewModel.onHostResumed(audioScope, false)
        }
        // Leaving composition or changing a key pauses audio unless the activity is being
        // recreated for a configuration change.
        onDispose {
            lifecycle.removeObserver(observer)
            if (activity?.isChangingConfigurations != true) {
                audioViewModel.pause()
            }
        }
    }

    // Content switches on the detail state. Error messages are passed through Localizer as lookup
    // keys. A null onUpgrade becomes a no-op through the safe call.
    Scaffold(
        topBar = { TopAppBar(title = ArticleDetailLambdas.articleDetailLambda1, navigationIcon = {
            IconButton(onClick = onBack, modifier = Modifier.testTag("back_btn")) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, Localizer.localize("返回"))
            }
        }, actions = CloseButtonAction(audioViewModel, onBack)) },
    ) { padding ->
        // The first commit's state content (ScreenContentLambda, kind 2), one stage a state class;
        // the upgrade callback takes the body's onUpgrade place.
        ScreenContentLambda(stateHolder, { onUpgrade?.invoke() }, vm, audioViewModel, audioStateHolder)(padding)
    }
}

/**
 * Draws the header, the visible sections and an optional preview-end footer in one lazy list. It
 * owns the flags that decide when the membership gate card appears.
 */
@Composable
fun ArticleBody(
    padding: PaddingValues,
    article: Article,
    locked: Boolean,
    visibleSectionCount: Int,
    onUpgrade: () -> Unit,
    onReadToEnd: () -> Unit,
    audioState: ArticleAudioState?,
    onTogglePlay: () -> Unit,
    onSelect: (Long) -> Unit,
    onStopAudio: () -> Unit,
) {
    // take returns every section when visibleSectionCount is at least the size. With 8 sections
    // and a count of 3, three are shown and hiddenSectionCount is 5. A count of 10 on 8 sections
    // gives 0 hidden.
    val sections = article.sections.take(visibleSectionCount)
    val hiddenSectionCount = article.sections.size - sections.size
    val listState = rememberLazyListState()
    // Both flags are saved across recreation and reset when a different article id is shown.
    val previewEndedState = rememberSaveable(article.id) { mutableStateOf(false) }
    var previewEnded by previewEndedState
    var scrolledToEnd by rememberSaveable(article.id) { mutableStateOf(false) }

    // Runs only for a locked article with hidden sections. The first time the list reaches its
    // end, the gate opens. scrolledToEnd stays true after the gate is dismissed, so scrolling to
    // the end again does not reopen it.
    LaunchedEffect(listState, article.id, locked) {
        if (!locked || hiddenSectionCount <= 0) return@LaunchedEffect
        // The item-count check stops the first empty layout, where canScrollForward is already
        // false, from counting as reaching the end.
        snapshotFlow { listState.layoutInfo.totalItemsCount > 0 && !listState.canScrollForward }
            .distinctUntilChanged()
            .collect { atEnd ->
                if (atEnd && !scrolledToEnd) {
                    scrolledToEnd = true
                    previewEnded = true
                }
            }
    }
    // Restarts on every new endedSignal value. Any positive value opens the gate, so a counter
    // that rises after each playback ending reopens it each time, unlike the scroll trigger.
    LaunchedEffect(audioState?.endedSignal) {
        if (audioState != null && audioState.endedSignal > 0) previewEnded = true
    }
    // For unlocked articles, suspends until the list first reaches its end and then calls
    // onReadToEnd once per launch of this effect. It launches again only when the list state, the
    // article or the lock changes.
    LaunchedEffect(listState, article.id, locked) {
        if (locked) return@LaunchedEffect
        snapshotFlow { listState.layoutInfo.totalItemsCount > 0 && !listState.canScrollForward }
            .first { it }
        onReadToEnd()
    }

    val previewResource = audioState?.resource
    // The gate shows only after the preview has ended, and only for a locked article or preview
    // audio. For example, previewEnded true with locked false and an isPreview resource shows it,
    // while an unlocked article with no audio resource never does.
    val showPreviewEnd = previewEnded && (locked || previewResource?.isPreview == true)
    LazyColumn(
        Modifier.fillMaxSize().padding(padding).testTag("article_preview_list"),
        state = listState,
        contentPadding = PaddingValues(
            start = MaterialTheme.spacing.large,
            top = MaterialTheme.spacing.small,
            end = MaterialTheme.spacing.large,
            bottom = MaterialTheme.spacing.extraLarge,
        ),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.large),
    ) {
        // The first commit's list builder: hero, audio bar, the visible sections, and for a locked
        // preview the footer whose button only opens the gate card (upgrading happens from the
        // card's confirm action); otherwise the full-article end mark.
        ArticleListContent2(audioState, sections, locked, hiddenSectionCount, article, onTogglePlay, onSelect, previewEndedState)(this)
    }

    // With hidden sections the count fills the {0} placeholder, so 5 hidden gives that count in
    // the message. Otherwise, for example an unlocked article with preview audio, a general
    // full-audio prompt is used.
    val gateMessage = if (hiddenSectionCount > 0) {
        Localizer.localize("还有 {0} 节会员内容", hiddenSectionCount)
    } else {
        Localizer.localize("开通会员后可收听完整文章")
    }
    // Arguments are positional: visibility, source, confirm action, then dismiss action. Both
    // actions clear previewEnded and stop audio first, so the card is closed and silent before
    // onUpgrade navigates away.
    MembershipGateCard(
        showPreviewEnd,
        MembershipGateSource.ArticlePreview,
        {
            previewEnded = false
            onStopAudio()
            onUpgrade()
        },
        {
            previewEnded = false
            onStopAudio()
        },
        gateMessage,
    )
}

/**
 * Centers one muted line of text inside the scaffold padding, used for the error state.
 */
@Composable
internal fun CenteredText(padding: PaddingValues, text: String) {
    Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
        Text(
            text,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

/**
 * Footer row below the last visible section of a locked preview: a divider, a lock label and a
 * text button that calls the given onUpgrade.
 */
@Composable
internal fun ArticlePreviewEnd(onUpgrade: () -> Unit) {
    Column(
        Modifier
            .fillMaxWidth()
            .testTag("article_preview_end"),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.45f))
        Spacer(Modifier.height(18.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.Lock, null, Modifier.size(15.dp), tint = MaterialTheme.colorScheme.primary)
            Text(
                Localizer.localize("免费预览已结束"),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        TextButton(onClick = onUpgrade) {
            Text(
                Localizer.localize("开通会员继续听完整版"),
                style = MaterialTheme.typography.titleSmall,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.primary,
            )
        }
    }
}

/**
 * The section-count pill counts all of the article's sections, not only the visible ones. Reading
 * minutes come from a string resource rather than from Localizer.
 */
@Composable
internal fun HeroBlock(article: Article) {
    Column(verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium)) {
        Row(horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small), verticalAlignment = Alignment.CenterVertically) {
            // A corner radius far larger than the chip's height makes it fully rounded at both
            // ends.
            Surface(shape = RoundedCornerShape(999.dp), color = MaterialTheme.colorScheme.primaryContainer) {
                Text(
                    Localizer.localize("共 {0} 节", article.sections.size),
                    modifier = Modifier.padding(horizontal = 9.dp, vertical = 4.dp),
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                )
            }
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Filled.Schedule, null, Modifier.size(13.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
                Text(
                    stringResource(R.string.article_read_minutes, article.readMinutes),
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
        Text(
            text = article.title,
            style = MaterialTheme.typography.displayMedium,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.SemiBold,
        )
        Text(
            text = article.summary,
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            lineHeight = 24.sp,
        )
        HorizontalDivider(color = MaterialTheme.colorScheme.surfaceContainerHighest)
    }
}

/**
 * Title and body text use fixed colors defined here rather than scheme colors, so they do not
 * follow the theme. The summary uses the theme's primary color.
 */
@Composable
internal fun SectionBlock(section: ArticleSection) {
    val onSurface = Color(0xFF30333E)
    val onSurfaceVariant = Color(0xFF40493C)
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(MaterialTheme.corners.small),
        color = MaterialTheme.colorScheme.surfaceContainerLowest,
    ) {
        Column(
            Modifier.padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
        ) {
            Text(
                text = section.heading,
                style = MaterialTheme.typography.titleLarge,
                color = onSurface,
                fontWeight = FontWeight.SemiBold,
            )
            // Blank summaries and bodies are skipped entirely rather than drawn as empty text.
            if (section.summary.isNotBlank()) {
                Text(
                    text = section.summary,
                    style = MaterialTheme.typography.labelMedium,
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            if (section.content.isNotBlank()) {
                RichContent(section.content, onSurface, onSurfaceVariant)
            }
            // The attribution footer is added only to the section whose id equals this exact
            // literal.
            if (section.id == "monash_att") {
                MonashAttributionFooter()
            }
        }
    }
}

/**
 * Two muted rows of attribution text. The second row starts with a spacer the same size as the
 * first row's icon, so both text lines start at the same x position.
 */
@Composable
internal fun MonashAttributionFooter() {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp), modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.CheckCircle, null, Modifier.size(13.dp), tint = MaterialTheme.colorScheme.primary)
            Text(
                Localizer.localize("内容基于莫纳什大学低 FODMAP 研究及循证医学文献"),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.Top) {
            Spacer(Modifier.size(13.dp))
            Text(
                Localizer.localize("医学指南可能随时间变化，重要决策请咨询医生"),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
            )
        }
    }
}

/**
 * Parsed line kinds that RichContent renders: a bullet with its body, a numbered item keeping its
 * original marker, or a plain paragraph.
 */
private sealed class RichItem
private data class BulletItem(val body: String) : RichItem()
private data class NumberedItem(val number: String, val body: String) : RichItem()
private data class Paragraph(val text: String) : RichItem()

/**
 * Matches leading digits followed by a full stop or an ideographic comma and then whitespace. For
 * example, "2. Rest" gives marker "2." and body "Rest", while "2.Rest" without a space stays a
 * paragraph.
 */
private val numberedPattern = Regex("""^\d+[.、]\s""")
/**
 * Matches a leading run of Chinese numeral characters followed by an ideographic comma or a full
 * stop. No whitespace is required after the marker.
 */
private val chineseOrdinalPattern = Regex("""^[一二三四五六七八九十百]+[、.]""")

@Composable
internal fun RichContent(
    text: String,
    primary: Color,
    onSurfaceVariant: Color,
) {
    // Splits the body into bullet, numbered and plain paragraph lines.
    val items = remember(text) {
        // Lines are split on newline and blank ones dropped. Checks run in order: bullet, Chinese
        // ordinal, digit ordinal, paragraph. "·" needs no following space, but "•" without a space
        // falls through, so "•x" becomes a paragraph.
        text.split("\n").filter { it.isNotBlank() }.map { raw ->
            when {
                raw.startsWith("·") || raw.startsWith("• ") ->
                    BulletItem(raw.removePrefix("·").removePrefix("• ").trim())
                chineseOrdinalPattern.containsMatchIn(raw) -> {
                    // find succeeds here because the same pattern has just matched this line. The
                    // marker keeps the matched text exactly.
                    val match = chineseOrdinalPattern.find(raw)!!
                    val number = match.value
                    // The body starts right after the match, so a line made only of a marker
                    // yields an empty body.
                    NumberedItem(number, raw.substring(match.range.last + 1).trim())
                }
                numberedPattern.containsMatchIn(raw) -> {
                    val match = numberedPattern.find(raw)!!
                    // The digit match includes its trailing whitespace, so it is trimmed. "10.
                    // Walk" matches "10. ", which gives marker "10." and, after trimming, body
                    // "Walk".
                    val number = match.value.trim()
                    NumberedItem(number, raw.substring(match.range.last + 1).trim())
                }
                else -> Paragraph(raw.trim())
            }
        }
    }
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // Items are drawn in a plain Column because the body sits inside one lazy list item.
        items.forEach { item ->
            when (item) {
                is BulletItem -> ListItemRow("•", item.body, primary, onSurfaceVariant)
                is NumberedItem -> ListItemRow(item.number, item.body, primary, onSurfaceVariant)
                is Paragraph -> Text(
                    item.text,
                    style = MaterialTheme.typography.bodyLarge,
                    color = onSurfaceVariant,
                    lineHeight = 26.sp,
                )
            }
        }
    }
}

/**
 * A marker column with a 22dp minimum width keeps bodies aligned under short and long markers such
 * as "•" and "10.". The body takes the rest of the row's width and wraps.
 */
@Composable
internal fun ListItemRow(
    marker: String,
    body: String,
    primary: Color,
    onSurfaceVariant: Color,
) {
    Row(Modifier.fillMaxWidth().padding(start = 4.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(marker, style = MaterialTheme.typography.bodyLarge, color = primary, fontWeight = FontWeight.SemiBold, modifier = Modifier.widthIn(min = 22.dp))
        Text(body, style = MaterialTheme.typography.bodyLarge, color = onSurfaceVariant, lineHeight = 26.sp, modifier = Modifier.weight(1f))
    }
}
