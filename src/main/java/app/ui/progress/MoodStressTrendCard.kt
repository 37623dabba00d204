/*
 * Renders a full-width card with up to three stacked sections: a mood chart or an empty-state
 * hint, a row of per-day stress dots with a three-entry legend, and a row of mood-distribution
 * percentages. Each section is controlled by its own input: `records` being empty, `showDivider`,
 * and `totalCount`. The caller supplies all colors and the `dotColor` lambda, so how each day's
 * dot is colored is decided outside this file.
 */
package app.ui.progress

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Localizer

@Composable
internal fun MoodStressTrendCard(
  records: List<MoodTrendPoint>,
  trendColor: Color,
  textColor: Color,
  showDivider: Boolean,
  totalCount: Int,
  secondaryColor: Color,
  moods: List<StressDotDay>,
  dotColor: (StressDotDay) -> Color,
  distribution: List<Pair<Int, Int>>,
  defaultBarColor: Color,
) = Card(modifier = Modifier.fillMaxWidth()) { Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
  Text(Localizer.localize("心情 & 压力趋势"), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleLarge)
  // An empty `records` list shows the two-line hint instead of calling `moodScatterChart`, so the
  // chart is only reached from here with at least one point.
  if (records.isEmpty()) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
      Text(Localizer.localize("记录心情，了解脑肠轴的影响"), color = secondaryColor, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyMedium)
      Text(
        Localizer.localize("IBS 与情绪密切相关——记录症状时顺手打个心情分，就能看到关联趋势。"),
        color = textColor,
        style = MaterialTheme.typography.bodySmall,
      ) }
  } else {
    moodScatterChart(records, trendColor = trendColor, textColor = textColor)
  }

  // `showDivider` gates the whole stress section, not just the divider line. An empty `moods` list
  // still draws the heading and legend above an empty row.
  if (showDivider) {
    Divider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f))
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
      Text(Localizer.localize("本周压力（来自每日快速记录）"), color = textColor, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelSmall)
      Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // Every day column has weight 1f, so the dots share the width equally; for example, seven
        // days each get one seventh.
        moods.forEach { day ->
          Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(3.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Canvas(modifier = Modifier.size(20.dp)) { drawCircle(color = dotColor(day)) }
            Text(day.shortDay, color = textColor, fontSize = 9.sp) }
        } }
      Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        // The legend colors are fixed literals rather than values from `dotColor`, so they match
        // the dots only if the caller's lambda uses the same colors.
        app.ui.progress.StressLegendRow(Localizer.localize("低"), Color(0xFF66BB6A).copy(alpha = 0.85f), textColor)
        app.ui.progress.StressLegendRow(Localizer.localize("中"), Color(0xFFFFB74D).copy(alpha = 0.85f), textColor)
        app.ui.progress.StressLegendRow(Localizer.localize("高"), Color(0xFFEF5350).copy(alpha = 0.85f), textColor) } }
  }

  // Requiring more than one total skips the section for zero or one entries, and it also keeps the
  // division below from dividing by zero.
  if (totalCount > 1) {
    Divider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f))
    Text(Localizer.localize("心情分布"), color = textColor, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelSmall)
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
      distribution.forEach { (i, count) ->
        Column(verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
          // `i` is read as 1-based: `i = 1` picks `moodSymbols[0]`, and any index outside the list
          // shows a dash.
          Text(moodSymbols.getOrElse(i - 1) { "—" }, fontSize = 20.sp)
          // Integer division truncates. For example, counts of 1, 1 and 1 out of 3 each give 33,
          // so the percentages can add up to less than 100.
          val percentage = count * 100 / totalCount
          // A share that truncates to 0 uses `defaultBarColor` and `textColor`; any positive share
          // gets a `trendColor` tint at 0.15 alpha.
          Surface(shape = RoundedCornerShape(999.dp), color = if (percentage > 0) trendColor.copy(alpha = 0.15f) else defaultBarColor) {
            Text(
              "$percentage%",
              modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
              color = if (percentage > 0) trendColor else textColor,
              style = MaterialTheme.typography.labelSmall,
            ) }
          // The five labels use the same `i - 1` index as the symbol, and an `i` outside 1..5
          // shows an empty label.
          Text(listOf(Localizer.localize("很差"), Localizer.localize("较差"), Localizer.localize("一般"), Localizer.localize("不错"), Localizer.localize("很好")).getOrElse(i - 1) { "" }, color = textColor, fontSize = 9.sp, style = MaterialTheme.typography.labelSmall) }
      } }
  }
} }
