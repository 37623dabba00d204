/*
 * Draws the progress screen header: a back button, a title column whose subtitle depends on
 * whether a plan start time is set, and a share button that appears only when there is at least
 * one meal or symptom log. Tapping share builds a ShareCardSaver from the packed ARGB color ints,
 * the context and the progress state holder. It then launches the saver's suspend save on the
 * caller's scope, so drawing and sharing run outside the click callback. The header reads State
 * values during composition, so it recomposes when planStart, planDay, phaseName or progressState
 * change.
 */
package app.ui.progress

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Label
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.prirozo.app.i18n.localize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The LazyItemScope receiver means this is called from inside a lazy list item block, but the body
 * uses none of that scope's members.
 */
@Composable
fun LazyItemScope.ProgressHeaderItem(
    onBackClick: () -> Unit,
    shareScope: CoroutineScope,
    progressState: State<ProgressUiState>,
    accentColor: Int,
    backgroundColor: Int,
    cardColor: Int,
    mutedColor: Int,
    fallbackColor: Int,
    context: Context,
    planStart: State<Long>,
    planDay: State<Int>,
    phaseName: State<String>,
) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Navigation is left to the caller; this button only forwards the tap to onBackClick.
            IconButton(onClick = onBackClick) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }

            // weight(1f) gives this column all remaining row width, which pushes the share button
            // to the trailing edge whenever it is shown.
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                Text(
                    text = localize(""),
                    style = MaterialTheme.typography.displayMedium,
                    fontWeight = FontWeight.SemiBold,
                )
                // A planStart of 0L is the marker for a plan that has not started, so only then is
                // the fixed text shown; otherwise planDay and phaseName are passed as arguments to
                // localize.
                Text(
                    text = if (planStart.value == 0L) {
                        localize("计划尚未开始")
                    } else {
                        localize("", planDay.value, phaseName.value)
                    },
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }

            // 导出/分享按钮：只要有饮食或症状任一条数据就显示
            if (progressState.value.totalSymptomLogs > 0 || progressState.value.totalMealLogs > 0) {
                // A new saver is made on each tap, and it captures the State holder rather than
                // its value, so save reads whatever state is current when drawing begins;
                // cancelling shareScope also cancels a save in progress.
                IconButton(
                    onClick = {
                        val saver = ShareCardSaver(
                            context = context,
                            accentColor = accentColor,
                            backgroundColor = backgroundColor,
                            cardColor = cardColor,
                            mutedColor = mutedColor,
                            fallbackColor = fallbackColor,
                            progressState = progressState,
                        )
                        shareScope.launch { saver.save() }
                    }
                ) {
                    // This label is the only accessible description in the header, since the back
                    // icon passes null.
                    Icon(
                        Icons.AutoMirrored.Filled.Label,
                        contentDescription = localize(""),
                    )
                }
            }
        }
    }
}
