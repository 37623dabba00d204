/*
 * Builds the membership introduction block: a column with 18 dp padding holding a semibold title,
 * a description and a small disclaimer, all localized, left-aligned and spaced 10 dp apart.
 */
package app.ui.membership

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.localized

@Composable
public fun MembershipIntroContent(): Unit {
  Column(
    modifier = Modifier.padding(18.dp),
    verticalArrangement = Arrangement.spacedBy(10.dp),
    horizontalAlignment = Alignment.Start,
  ) {
    Text(
      text = "会员服务内容".localized,
      style = MaterialTheme.typography.titleLarge,
      fontWeight = FontWeight.SemiBold,
    )
    // Each fragment is localized on its own and then joined with no separator, so each fragment
    // must carry its own punctuation and spacing.
    Text(
      text =
        listOf(
          "舒元会员面向需要长期管理 IBS 症状和低 FODMAP 饮食的个人用户，".localized,
          "提供饮食与症状记录、食物查询、8 周挑战、趋势分析、健康报告、".localized,
          "科普食谱和肠脑放松训练等数字内容与工具服务。".localized,
        )
          .joinToString(""),
      style = MaterialTheme.typography.bodyMedium,
      color = MaterialTheme.colorScheme.onSurfaceVariant,
    )
    // The disclaimer uses a smaller style in the same muted color as the description.
    Text(
      text = "本服务用于健康管理参考，不替代医生诊断或治疗。".localized,
      style = MaterialTheme.typography.bodySmall,
      color = MaterialTheme.colorScheme.onSurfaceVariant,
    )
  }
}
