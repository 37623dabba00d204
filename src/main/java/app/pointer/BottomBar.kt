package app.pointer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.EmojiEvents
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.Restaurant
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.icons.LazyIconHolder
import app.ui.auth.ScreenContentSlot
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.prirozo.app.ui.components.HomeCoachmarkViewModel
import app.i18n.localize
import com.prirozo.app.mainTabRoutes

/**
 * The main tabs' bar, in mainTabRoutes' order; [coachmarkKey] is the current route, whose tab is
 * selected. Tapping another tab ends what is open over the page ([onCoachmarkComplete]) and hands
 * the route to [onNavigate].
 */
@Composable
@JvmName("priroZoBottomBar") // the first commit's name for the bar (RoutedComposableLambda kind 11 restarts it)
fun AppBottomBar(coachmarkKey: String, onNavigate: (String) -> Unit, onCoachmarkComplete: () -> Unit, modifier: Modifier) {
    val labels = mapOf("today" to "今日", "food" to "食物", "challenge" to "挑战", "settings" to "我的")
    // The today tab shows the first commit's home icon (LazyIconHolder, built once).
    val icons = mapOf("today" to LazyIconHolder.lazyIcons.value as ImageVector, "food" to Icons.Outlined.Restaurant, "challenge" to Icons.Outlined.EmojiEvents, "settings" to Icons.Outlined.Person)
    NavigationBar(modifier = modifier) {
        mainTabRoutes.forEach { route ->
            // Each tab is the first commit's BottomTabItem, through its restart lambda (ScreenContentSlot 3).
            val onClick = { if (coachmarkKey != route) { onCoachmarkComplete(); onNavigate(route) } }
            ScreenContentSlot(icons.getValue(route), localize(labels.getValue(route)), coachmarkKey == route, onClick, Modifier.weight(1f), 0).invoke(currentComposer, 0)
        }
    }
}

/** One tab of the bottom bar: its icon over its label, in the primary colour while [selected]. */
@Composable
fun BottomTabItem(icon: ImageVector, label: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier) {
    val color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
    Column(
        modifier.selectable(selected = selected, role = Role.Tab, onClick = onClick).padding(vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(icon, contentDescription = null, tint = color)
        Text(label, color = color, style = MaterialTheme.typography.labelMedium)
    }
}

/**
 * The bar's centre button (ComposableRouter kind 17 restarts it): [onClick] opens the log hub. A
 * tap while the home tour still shows a step ends the tour first, so the sheet is not left under
 * the tour's scrim.
 */
@Composable
fun centerFab(onClick: () -> Unit, coachmarkViewModel: HomeCoachmarkViewModel, modifier: Modifier) {
    val step by coachmarkViewModel.currentStep.collectAsState()
    FloatingActionButton(
        onClick = {
            if (step != null) coachmarkViewModel.skip()
            onClick()
        },
        modifier = modifier,
        shape = CircleShape,
        containerColor = MaterialTheme.colorScheme.primary,
        contentColor = MaterialTheme.colorScheme.onPrimary,
    ) {
        Icon(Icons.Filled.Add, contentDescription = localize("记录"))
    }
}
