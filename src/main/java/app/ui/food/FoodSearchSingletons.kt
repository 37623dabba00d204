package app.ui.food

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Shuffle
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.localize

// Fixed contents that FoodComposableSingletons2 and the AI query screen's singletons hold.

/** The food search title. */
class SearchTitleItem {
    companion object {
        @JvmField val INSTANCE: @Composable () -> Unit = {
            Text(localize("查食物"), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.displayMedium)
        }
    }
}

/** The AI entry's round icon. */
object AiIconBox {
    @JvmField val instance: @Composable () -> Unit = {
        Surface(Modifier.size(36.dp), shape = CircleShape, color = MaterialTheme.colorScheme.primary) {
            Icon(Icons.Filled.AutoAwesome, contentDescription = null, modifier = Modifier.padding(8.dp), tint = MaterialTheme.colorScheme.onPrimary)
        }
    }
}

/** Content of the food list's AI entry card: icon, title with the beta badge, hint. */
object AiHintRow {
    @JvmField val instance: @Composable () -> Unit = {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            FoodComposableSingletons2.lambdaBody(currentComposer, 0)
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(localize("让 AI 智能分析任意食材"), Modifier.weight(1f, fill = false), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
                    Surface(shape = RoundedCornerShape(999.dp), color = MaterialTheme.colorScheme.tertiary) {
                        FoodComposableSingletons2.betaBadge(currentComposer, 0)
                    }
                }
                Text(localize("食物库里找不到的食材，AI 帮你分析 FODMAP 含量。"), style = MaterialTheme.typography.bodySmall)
            }
            Icon(Icons.Filled.ChevronRight, contentDescription = null)
        }
    }
}

/** Shown in the food list while the foods load. */
object FoodListPlaceholderItem {
    @JvmField val instance: @Composable () -> Unit = {
        Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }
}

/** Label of the "another batch" button of the random suggestions. */
object ShuffleBatchRow {
    @JvmField val instance: @Composable () -> Unit = {
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.Shuffle, contentDescription = null, modifier = Modifier.size(16.dp))
            Text(localize("换一批"), style = MaterialTheme.typography.labelMedium)
        }
    }
}

/** Label of the button that records the food as a meal. */
object RecordFoodButtonContent {
    @JvmField val instance: @Composable () -> Unit = { Text(localize("记录这一餐")) }
}

object CommonComposables {
    /** The food list's footer: where the data comes from. */
    @JvmField val instance: @Composable () -> Unit = { FoodSourceNote() }

    /** Title of the AI query screen. */
    @JvmField val aiQueryLambda1: @Composable () -> Unit = {
        Text(localize("AI 智能查询"), fontWeight = FontWeight.SemiBold)
    }

    /** Confirm label of the clear-chat dialog. */
    @JvmField val aiQueryLambda7: @Composable () -> Unit = { Text(localize("清空")) }
}

/** The food list when a search finds nothing. */
@Composable
fun EmptySearchResult(uiState: androidx.compose.runtime.State<FoodSearchUiState>) {
    Text(
        localize("没有找到「{0}」相关的食物，试试 AI 智能查询。", uiState.value.query),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 32.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium,
    )
}
