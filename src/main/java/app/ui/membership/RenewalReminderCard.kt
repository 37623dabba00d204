/*
 * Shows a renewal reminder card and, while one shared boolean flag is true, a modal bottom sheet.
 * That flag is created in RenewalReminderCard and passed to both the card surface and the sheet
 * content, so either can open or close the sheet. RetentionSheet is a stateless layout that shows
 * a heading, record counts as StatPill tiles, the renewal day and price, and three buttons, each
 * wired to a callback supplied by the caller. openRoute first clears the flag and then starts
 * MainActivity with a route extra, so the sheet is removed from composition before the new screen
 * shows.
 */
package app.ui.membership

import android.content.Context
import android.content.Intent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MonitorHeart
import androidx.compose.material.icons.filled.Restaurant
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.challenge.VisibleState
import app.i18n.localize
import app.ui.theme.spacing
import com.prirozo.app.MainActivity

/**
 * Takes the membership state and record counts, and hands the same values to both the card surface
 * and the sheet content, so the two show the same numbers.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun RenewalReminderCard(
    state: VisibleState,
    foodCount: Int,
    symptomCount: Int,
    onDismiss: () -> Unit,
    onRenew: (() -> Unit)?,
    modifier: Modifier = Modifier
) {
    // Read here during composition, because composition locals cannot be read inside click
    // callbacks; it is passed to the sheet content.
    val context = LocalContext.current
    // Whether the retention sheet is shown.
    val sheetOpen = remember { mutableStateOf(false) }

    // The slide offsets use the content's full height (it), so the card moves in from below and
    // leaves downward by exactly its own height.
    AnimatedVisibility(
        visible = true,
        modifier = modifier,
        enter = slideInVertically(initialOffsetY = { it }) + fadeIn(),
        exit = slideOutVertically(targetOffsetY = { it }) + fadeOut()
    ) {
        // A null onRenew becomes an empty lambda, so the surface always gets a callback, and a
        // renew tap then does nothing; the sheet flag goes in as visible so the surface can change
        // it.
        RenewalReminderSurface(
            membership = state,
            foodCount = foodCount,
            symptomCount = symptomCount,
            onDismiss = onDismiss,
            onRenew = onRenew ?: {},
            visible = sheetOpen
        )
    }

    // The sheet exists only while the flag is true; a swipe-down or scrim tap calls
    // onDismissRequest, which clears the flag and removes the sheet on the next recomposition.
    if (sheetOpen.value) {
        // With skipPartiallyExpanded set to true, the sheet opens straight to its expanded height
        // and has no half-open stop.
        ModalBottomSheet(
            onDismissRequest = { sheetOpen.value = false },
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        ) {
            // The sheet content gets the same flag and the context, so its own actions can close
            // the sheet before they navigate.
            RenewalReminderSheetContent(
                membership = state,
                foodCount = foodCount,
                symptomCount = symptomCount,
                onDismiss = onDismiss,
                context = context,
                visible = sheetOpen
            )
        }
    }
}

/**
 * Holds no state and never touches the sheet flag; closing or navigating is left entirely to
 * onDismiss, onRenew and onClose.
 */
@Composable
fun RetentionSheet(
    state: VisibleState,
    foodCount: Int,
    symptomCount: Int,
    onDismiss: () -> Unit,
    onRenew: () -> Unit,
    onClose: () -> Unit
) {
    val spacing = MaterialTheme.spacing
    // Maps the day count to a word, for example 0 gives the "today" text, 1 gives "tomorrow", and
    // 5 fills the {0} placeholder to read "in 5 days"; any other value, including negatives, takes
    // the else branch.
    val dayText = when (state.daysLeft) {
        0 -> "今天".localize()
        1 -> "明天".localize()
        else -> "{0} 天后".localize(state.daysLeft)
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 40.dp),
        verticalArrangement = Arrangement.spacedBy(spacing.large),
        horizontalAlignment = Alignment.Start
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(spacing.medium)) {
            Text(
                "在你离开之前".localize(),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.headlineMedium
            )
            Text(
                "回顾一下你这段时间的坚持：".localize(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        // The row appears only when at least one count is positive; with 3 food records and 0
        // symptoms, a single pill is drawn and its weight lets it fill the whole row.
        if (foodCount > 0 || symptomCount > 0) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(spacing.small)
            ) {
                if (foodCount > 0) {
                    // The weight of 1f on each pill splits the row into equal halves when both
                    // counts are positive.
                    StatPill(
                        foodCount.toString(),
                        "饮食记录".localize(),
                        Icons.Filled.Restaurant,
                        Modifier.weight(1f)
                    )
                }
                if (symptomCount > 0) {
                    StatPill(
                        symptomCount.toString(),
                        "症状记录".localize(),
                        Icons.Filled.MonitorHeart,
                        Modifier.weight(1f)
                    )
                }
            }
        }
        // dayText fills {0} and state.priceYuan fills {1}; the \n puts the note that data is kept
        // after cancelling on its own line.
        Text(
            "{0} 将续期 ¥{1}，由 Google Play 自动扣款。\n取消后数据和记录仍保留。".localize(dayText, state.priceYuan),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
        Column(verticalArrangement = Arrangement.spacedBy(spacing.tiny)) {
            // The filled primary button calls onDismiss, the outlined one calls onRenew, and the
            // text button calls onClose.
            Button(
                onClick = onDismiss,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(999.dp),
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary)
            ) { Text("不用了".localize()) }
            OutlinedButton(
                onClick = onRenew,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(999.dp)
            ) { Text("去续期".localize()) }
            TextButton(onClick = onClose, modifier = Modifier.fillMaxWidth()) {
                Text("让自动续期继续".localize())
            }
        }
    }
}

/**
 * The modifier has no default because callers pass in a RowScope weight, which only a Row's
 * content can build.
 */
@Composable
fun StatPill(value: String, label: String, icon: ImageVector, modifier: Modifier) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colorScheme.surfaceContainerLow
    ) {
        StatPillContent(icon, value, label)
    }
}

@Composable
private fun StatPillContent(
    icon: ImageVector,
    value: String,
    label: String
) {
    val spacing = MaterialTheme.spacing
    Column(
        modifier = Modifier.padding(spacing.small),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(spacing.tiny)
    ) {
        // contentDescription is null because the icon is decorative; the label text below gives
        // the meaning to accessibility services.
        Icon(
            icon,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colorScheme.primary
        )
        // The count is kept to one line, while the label may wrap to two lines and then ends with
        // an ellipsis.
        Text(
            value,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleSmall,
            maxLines = 1
        )
        Text(
            label,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/** Closes the reminder sheet and opens the membership page, as the renewal notification opens the app. */
fun renewMembership(context: Context, visible: MutableState<Boolean>) = openRoute(context, visible, "membership_paywall")

/** Closes the reminder sheet and opens the progress page with the user's records. */
fun openStatsPage(context: Context, visible: MutableState<Boolean>) = openRoute(context, visible, "progress")

/**
 * The flag is cleared first, so the sheet leaves composition. FLAG_ACTIVITY_NEW_TASK lets
 * startActivity work even when the context is not an Activity. The route name goes in the
 * navigate_to extra, and the callers shown pass membership_paywall or progress.
 */
private fun openRoute(context: Context, visible: MutableState<Boolean>, route: String) {
    visible.value = false
    context.startActivity(
        Intent(context, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("navigate_to", route),
    )
}

/** Setter of the reminder's visibility state, for the click actions. */
fun setReminderVisible(state: MutableState<Boolean>, value: Boolean) {
    // Accepts any MutableState<Boolean>; given the card's sheet flag, true composes the bottom
    // sheet and false removes it.
    state.value = value
}
