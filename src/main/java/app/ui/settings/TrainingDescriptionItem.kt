/*
 * Renders one lazy-list item with a single localized paragraph in small text at 70% alpha, padded
 * 4 dp horizontally and 8 dp vertically.
 */
package app.ui.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

internal object TrainingDescriptionItem {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Text(
            text = Localizer.localize("\u6bcf\u54687\u5929\uff0c\u91cd\u590d\u6536\u542c\u540c\u4e00\u97f3\u9891\u662f\u8bfe\u7a0b\u8bbe\u8ba1\u7684\u4e00\u90e8\u5206\u3002\u6bcf\u6b21\u5e26\u7740\u300c\u7b2cN\u6b21\u300d\u7684\u610f\u8bc6\u8fdb\u5165\uff0c\u611f\u53d7\u8eab\u4f53\u7684\u7ec6\u5fae\u53d8\u5316\u3002"),
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 8.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
