/*
 * Renders one option cell as a centred label in the small body style. Its text colour depends on
 * whether the shared MutableIntState holds this cell's value, so cells that share one state show
 * the selected colour only where the values match.
 */
package app.ui.logging

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// 肠道日志选项按钮（单个刻度单元格）
class BowelLogOption(
    private val label: String,
    private val optionValue: Int,
    private val selectedOption: MutableIntState
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Reading intValue here makes the cell recompose when the shared selection changes.
            // For example, with selectedOption at 3, only a cell built with optionValue 3 uses
            // onPrimary.
            val isSelected = selectedOption.intValue == optionValue
            val textColor = if (isSelected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurface
            Text(label, color = textColor, style = MaterialTheme.typography.bodySmall)
        }
    }
}
