package app.pointer

import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.i18n.localize
import com.prirozo.app.mainTabRoutes

/**
 * The main tabs' bar, in mainTabRoutes' order; [coachmarkKey] is the current route, whose tab is
 * selected. Tapping another tab ends what is open over the page ([onCoachmarkComplete]) and hands
 * the route to [onNavigate].
 */
@Composable
fun AppBottomBar(coachmarkKey: String, onNavigate: (String) -> Unit, onCoachmarkComplete: () -> Unit, modifier: Modifier) {
    val labels = mapOf("today" to "今日", "food" to "食物", "challenge" to "挑战", "settings" to "我的")
    NavigationBar(modifier = modifier) {
        mainTabRoutes.forEach { route ->
            NavigationBarItem(
                selected = coachmarkKey == route,
                onClick = { if (coachmarkKey != route) { onCoachmarkComplete(); onNavigate(route) } },
                icon = {},
                label = { Text(localize(labels.getValue(route))) },
            )
        }
    }
}
