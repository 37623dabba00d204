/*
 * Shows a view model's notifications as a list of swipeable rows, with a top bar badge counting
 * the unread ones. The screen collects the view model's notifications flow as state, asks it to
 * load once, and renders each entry through SwipeToDismissNotif, which wraps NotificationRow.
 * Swiping a row calls dismiss with its id and tapping calls markRead. Rows and the badge change
 * only when the notifications flow emits a new list.
 */
package app.ui.settings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Restaurant
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.SyncAlt
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import app.i18n.Localizer
import app.ui.settings.NotificationItem
import com.prirozo.app.ui.settings.NotificationCenterViewModel
import app.ui.settings.TopicCategory

@Composable
fun NotificationCenterScreen(
    onBack: () -> Unit,
    onAction: (() -> Unit)?,
    viewModel: NotificationCenterViewModel = hiltViewModel()
) {
    // collectAsState subscribes while this screen is composed, and the `by` delegate means items
    // is the current list value on each recomposition.
    val items by viewModel.notifications.collectAsState()
    // Recounted from the current list on every recomposition; for example, three items with one
    // read give a badge of 2, and an empty list gives 0.
    val unreadCount = items.count { !it.isRead }
    val rows = viewModel.notificationItems.collectAsState()

    // The Unit key runs the load once when the screen enters composition, not on later
    // recompositions; it runs again only if the screen leaves and re-enters composition.
    LaunchedEffect(Unit) { viewModel.refresh() }

    Scaffold(
        topBar = {
            SubpageTopBar(
                title = Localizer.localize("通知"),
                onBack = onBack,
                actions = {
                    FilterTag("$unreadCount ${Localizer.localize("未读")}", Icons.Filled.Notifications, MaterialTheme.colorScheme.tertiary)
                    if (onAction != null) {
                        // The settings button appears only when a callback is supplied; with a
                        // null onAction the actions slot holds just the unread tag.
                        IconButton(onClick = onAction) { Icon(Icons.Filled.Settings, contentDescription = null) }
                    }
                }
            )
        }
    ) { scaffoldPadding ->
        LazyColumn(modifier = Modifier.padding(scaffoldPadding), contentPadding = PaddingValues(12.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // Keying by id keeps each row's remembered swipe state with its own notification when
            // earlier items are removed, so ids must be unique within the list, because LazyColumn
            // throws on a duplicate key.
            NotificationListContent(unreadCount, viewModel, rows)(this)
        }
    }
}

/**
 * Draws one notification as a full-width clickable surface holding a category icon and the title.
 */
@Composable
fun NotificationRow(item: NotificationItem, onClick: () -> Unit) {
    // Used as an expression with no else branch, this when must cover every TopicCategory value,
    // so a new category without a branch here fails to compile.
    val (icon, tint) = when (item.category) {
        TopicCategory.RENEWAL -> Icons.Filled.Star to Color(0xFFD4A017)
        TopicCategory.SYMPTOM -> Icons.Filled.Restaurant to Color(0xFFE65100)
        TopicCategory.CHALLENGE -> Icons.Filled.SyncAlt to MaterialTheme.colorScheme.primary
        TopicCategory.SYSTEM -> Icons.Filled.SyncAlt to MaterialTheme.colorScheme.primary
    }
    // Passing onClick to Surface makes the whole row the tap target; compositeOver blends the tint
    // into a colour as opaque as the surface colour.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        // Unread items get a light primary tint over the surface colour
        color = if (!item.isRead) MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.18f)
            .compositeOver(MaterialTheme.colorScheme.surface) else MaterialTheme.colorScheme.surface,
        onClick = onClick
    ) {
        Row(modifier = Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, contentDescription = null, tint = tint)
            Text(item.title, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/**
 * rememberSwipeToDismissBoxState and SwipeToDismissBox are experimental Material 3 API, which is
 * why the opt-in is needed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SwipeToDismissNotif(item: NotificationItem, onDismiss: () -> Unit, onClick: () -> Unit) {
    // confirmValueChange returns true for every proposed target value, so each change it is asked
    // about calls onDismiss and is accepted; the state is remembered per row and follows the row
    // through its LazyColumn key.
    val dismissState = rememberSwipeToDismissBoxState(confirmValueChange = { onDismiss(); true })
    AnimatedVisibility(visible = true, exit = shrinkVertically()) {
        // While the row is dragged its background shows the delete label (ComposableSingletons22 7).
        SwipeToDismissBox(
            state = dismissState,
            backgroundContent = ComposableBlock3<RowScope>(ComposableSingletons22.lambda7) as @Composable RowScope.() -> Unit,
            content = { NotificationRow(item, onClick) }
        )
    }
}
