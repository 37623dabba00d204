/*
 * Draws one metric cell: a small label, the current value to one decimal, and a caption comparing
 * it with the previous value. The caption and its colour are picked in two separate when blocks
 * from the same inputs, then the three texts are stacked centred in a padded Column inside a
 * Surface.
 */
package app.ui.progress

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.Localizer
import kotlin.math.abs

/**
 * 一周单项指标格（标签 + 大数字 + 趋势注释）。
 *
 * 趋势文案（与上周对比）：
 *  - 当前值 < 上周且差距 ≥ 0.05 → "下降 X%"，颜色成就绿；
 *  - 当前值 > 上周且差距 ≥ 0.05 → "上升 X%"，颜色渐变粉；
 *  - 否则（差距 < 0.05 视作持平）→ "与上周持平"，中性灰。
 *
 * 当上周均值为 0 时不显示百分比（避免除零），改为"无上周样本"。
 */
@Composable
internal fun WeekMetricCell(
  label: String,
  currentValue: Double,
  previousValue: Double,
  modifier: Modifier = Modifier,
) {
  val delta = currentValue - previousValue
  val caption = when {
    // Tested first, so a zero or negative previous value never reaches the division below, while
    // the colour may still be green or pink.
    previousValue <= 0 -> Localizer.localize("无上周样本")
    abs(delta) < 0.05 -> Localizer.localize("与上周持平")
    else -> {
      // For example, current 3.0 and previous 4.0 give delta -1.0 and percentChange -25.0, so the
      // caption becomes the "下降" word with "25%".
      val percentChange = (delta / previousValue) * 100
      val direction = if (delta < 0) Localizer.localize("下降") else Localizer.localize("上升")
      // The pattern is localized before formatting, and .0f rounds the absolute percentage to a
      // whole number.
      Localizer.localize("%1\$s %2\$.0f%%").format(direction, abs(percentChange))
    }
  }
  // The colour depends on delta alone, with inclusive 0.05 bounds, whichever caption was chosen
  // above.
  val captionColor = when {
    delta <= -0.05 -> SuccessSoftGreen
    delta >= 0.05 -> GradientPink
    else -> NavySubtitle
  }
  Surface(modifier = modifier) {
    Column(
      modifier = Modifier.padding(12.dp),
      verticalArrangement = Arrangement.spacedBy(4.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Text(
        text = label,
        style = MaterialTheme.typography.labelSmall,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
      )
      // String.format uses the default locale, so the decimal separator may be a comma.
      Text(
        text = "%.1f".format(currentValue),
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.titleLarge,
      )
      Text(
        text = caption,
        color = captionColor,
        style = MaterialTheme.typography.labelSmall,
      )
    }
  }
}
