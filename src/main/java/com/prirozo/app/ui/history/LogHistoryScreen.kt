/*
 * Draws the log history screen, which shows each day's meal, symptom and bowel entries as
 * indented, clickable rows inside cards. LogHistoryScreen gets a Hilt-provided view model,
 * collects its state and hands that state, the model and the click callbacks to LogHistoryContent
 * inside a Scaffold with a back-button top bar. DayCard puts a themed Card around the shared day
 * layout and passes each entry type both a click handler and a row renderer. The row composables
 * turn stored codes into labels, colours or emoji. SwipeDismissRow wraps any row so that a
 * leftward swipe calls a delete callback.
 */
package com.prirozo.app.ui.history

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import i18n.localize
import app.history.ui.DayLog
import app.history.ui.FodmapLabel
import app.history.ui.HistoryComposables
import androidx.compose.runtime.currentComposer
import app.history.ui.HistoryUiState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import com.prirozo.app.data.local.entity.BowelLogEntity
import com.prirozo.app.data.local.entity.MealLogEntity
import com.prirozo.app.data.local.entity.DormeToEntity

/**
 * Shows the Bristol type and an urgency label, and adds a warning in the error colour only when
 * bloodPresent is set. The whole row is one click target, and it uses the same 20dp start indent
 * and 8dp spacing as the meal and symptom rows.
 */
@Composable
fun BowelRow(entity: BowelLogEntity, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(start = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            localize("Bristol {0} 型", entity.bristolType),
            style = MaterialTheme.typography.bodySmall,
            fontWeight = FontWeight.Medium
        )
        // Urgency codes 0, 1 and 2 each have their own label. Every other value falls to the last
        // label, so both 3 and an out-of-range value such as 7 read as the most urgent level.
        Text(
            "· ${when (entity.urgency) { 0 -> localize("无紧迫感"); 1 -> localize("轻度紧迫"); 2 -> localize("中度紧迫"); else -> localize("紧急") }}",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        if (entity.bloodPresent) {
            Text(localize("⚠️ 有血"), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error)
        }
    }
}

@Composable
fun DayCard(
    log: DayLog,
    onMealClick: (MealLogEntity) -> Unit,
    mealItemContent: (MealLogEntity) -> Unit,
    onSymptomClick: (DormeToEntity) -> Unit,
    symptomItemContent: (DormeToEntity) -> Unit,
    onBowelClick: (BowelLogEntity) -> Unit,
    bowelItemContent: (BowelLogEntity) -> Unit
) {
    Card(
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerLow),
        shape = MaterialTheme.shapes.medium
    ) {
        // The day layout is built with the same seven callbacks and then invoked with the Card's
        // column scope as its receiver, so its children stack inside the card.
        app.history.ui.DayCard(log, onMealClick, mealItemContent, onSymptomClick, symptomItemContent, onBowelClick, bowelItemContent)(this)
    }
}

@Composable
fun LogHistoryScreen(
    onBack: () -> Unit,
    onMealClick: (MealLogEntity) -> Unit,
    onSymptomClick: (DormeToEntity) -> Unit,
    onBowelClick: (BowelLogEntity) -> Unit,
    model: LogHistoryViewModel = hiltViewModel()
) {
    // The State object itself is kept and passed on, not its unwrapped value, so the content reads
    // the current value when it draws.
    val state = model.state.collectAsState()
    Scaffold(
        topBar = {
            LogHistoryTopBar(onBack)
        }
    ) { padding ->
        app.history.ui.LogHistoryContent(state, model, onMealClick as (LogListItem) -> Unit, onSymptomClick as (LogListItem) -> Unit, onBowelClick as (LogListItem) -> Unit)(padding)
    }
}

@Composable
fun MealRow(entity: MealLogEntity, onClick: () -> Unit) {
    // Any quickLevel other than "high" or "mid" takes the third colour and the low label below,
    // including unexpected strings.
    val fodmapColor = when (entity.quickLevel) {
        "high" -> Color(0xFFFA746F)
        "mid" -> Color(0xFFFFB74D)
        else -> Color(0xFF456655)
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(start = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The 999dp corner radius is larger than half of any row height, so the badge always has
        // fully rounded ends. Its fill is the level colour at 15% alpha.
        Surface(
            shape = RoundedCornerShape(999.dp),
            color = fodmapColor.copy(alpha = 0.15f)
        ) {
            // The label text and the colour's packed value converted to a Long are passed to
            // FodmapLabel, and the returned composable is then invoked with the current composer.
            FodmapLabel(when (entity.quickLevel) {
                "high" -> localize("高"); "mid" -> localize("中"); else -> localize("低")
            }, fodmapColor.value.toLong()).invoke(currentComposer, 0)
        }
        Text(entity.mealType, style = MaterialTheme.typography.bodySmall, fontWeight = FontWeight.Medium)
        // A null or blank freeText adds no text, so the row then ends at the meal type without a
        // trailing separator.
        if (!entity.freeText.isNullOrBlank()) {
            Text(
                "· ${entity.freeText}",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}

@Composable
fun SectionLabel(icon: String, label: String) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(icon, fontSize = 14.sp)
        Text(label, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant, fontWeight = FontWeight.Medium)
    }
}

/**
 * Swipe-left-to-reveal delete row.
 * Dragging > threshold triggers onDelete; snaps back otherwise.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SwipeDismissRow(
    onDelete: () -> Unit,
    content: @Composable () -> Unit
) {
    // Only a right-to-left swipe is confirmed, and onDelete runs inside that confirmation before
    // the state moves. Any other target value returns false. With a 400px-wide row, the drag has
    // to pass 300px before it counts.
    val state = rememberSwipeToDismissBoxState(
        confirmValueChange = { dismissValue ->
            if (dismissValue == SwipeToDismissBoxValue.EndToStart) {
                onDelete()
                true
            } else false
        },
        positionalThreshold = { it * 0.75f } // 75% drag to confirm
    )

    // Whenever the box settles anywhere other than Settled, it snaps back, so a confirmed delete
    // leaves the row in its resting position. The effect is keyed on currentValue, so it runs
    // again after every settle.
    LaunchedEffect(state.currentValue) {
        if (state.currentValue != SwipeToDismissBoxValue.Settled) {
            state.reset()
        }
    }

    SwipeToDismissBox(
        state = state,
        enableDismissFromStartToEnd = false,
        enableDismissFromEndToStart = true,
        backgroundContent = {
            val target = state.targetValue
            val isDeleting = target == SwipeToDismissBoxValue.EndToStart
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        if (isDeleting) Color(0xFFE5393A).copy(alpha = 0.15f)
                        else MaterialTheme.colorScheme.surfaceContainer
                    )
                    .padding(horizontal = 20.dp),
                contentAlignment = Alignment.CenterEnd
            ) {
                if (isDeleting) {
                    Text(localize("删除"), style = MaterialTheme.typography.labelMedium, color = Color(0xFFE5393A))
                }
            }
        }
    ) {
        content()
    }
}

@Composable
fun SymptomRow(entity: DormeToEntity, onClick: () -> Unit) {
    // Mood codes 0 to 3 each map to their own emoji. Every other value, including 4 and negatives,
    // gets the last one.
    val emoji = when (entity.mood) {
        0 -> "😊"; 1 -> "🙂"; 2 -> "😐"; 3 -> "😟"; else -> "😢"
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(start = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(emoji, fontSize = 16.sp)
        // The bloating, pain and gas numbers are filled into one localized template in that order,
        // as arguments 0, 1 and 2.
        Text(localize("腹胀 {0}  腹痛 {1}  腹气 {2}", entity.bloating, entity.pain, entity.gas), style = MaterialTheme.typography.bodySmall)
        if (!entity.notes.isNullOrBlank()) {
            Text("· ${entity.notes}", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

@Composable
fun TypeBadge(color: Color, label: String) {
    // Uses the same pill shape as the meal level badge but at 25% alpha, and the label is drawn by
    // TypeBadgeContent invoked with the current composer.
    Surface(
        shape = RoundedCornerShape(999.dp),
        color = color.copy(alpha = 0.25f)
    ) {
        app.history.ui.TypeBadgeContent(label).invoke(currentComposer, 0)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun LogHistoryTopBar(onBack: () -> Unit) {
    // The title and back icon come from HistoryComposables, and only the back button is wired
    // here, to onBack.
    TopAppBar(
        title = { HistoryComposables.topBar.invoke(currentComposer, 0) },
        navigationIcon = { IconButton(onClick = onBack) { HistoryComposables.backIcon.invoke(currentComposer, 0) } }
    )
}
