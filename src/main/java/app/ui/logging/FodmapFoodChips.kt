/*
 * Turns a list of FODMAP foods into pill-shaped chips in a flow row. It picks a dot colour from
 * each food's phaseRisk and passes it with the food to FodmapFoodLabel.
 */
package app.ui.logging

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.prirozo.app.data.model.FodmapFood

/**
 * 流式排列的 FODMAP 食物标签（风险色圆点 + 名称）。
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.FodmapFoodChips(
    filteredFodmapFoods: ArrayList<FodmapFood>,
) {
    // Emits one chip per element in list order, and nothing for an empty list. Only the exact
    // strings "low" and "moderate" get their own colours; any other value gets the third.
    filteredFodmapFoods.forEach { food ->
        val dotColor = when (food.phaseRisk) {
            "low" -> Color(0xff456655)
            "moderate" -> Color(0xff7bc7ce)
            else -> Color(0xfffa746f)
        }
        // A 999dp corner radius is more than half of any chip's height, so both ends are fully
        // round.
        Surface(
            modifier = Modifier.clip(RoundedCornerShape(999.dp)),
            shape = RoundedCornerShape(999.dp),
            color = MaterialTheme.colorScheme.surfaceContainerLow,
        ) {
            FodmapFoodLabel(dotColor, food)
        }
    }
}
