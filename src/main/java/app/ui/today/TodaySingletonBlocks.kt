package app.ui.today

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Restaurant
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import i18n.localize

/** The today screen's stateless labels that ComposableSingletons wraps once. */
object AudioLease {
    @JvmField val summary: @Composable RowScope.() -> Unit = { Text(localize("确定")) }
    @JvmField val detail: @Composable RowScope.() -> Unit = { Text(localize("取消")) }
    @JvmField val listItem: @Composable RowScope.() -> Unit = { Text(localize("关闭")) }
    @JvmField val card: @Composable RowScope.() -> Unit = { Text(localize("开始")) }
    @JvmField val toolbar: @Composable () -> Unit = { Text(localize("今日")) }
    @JvmField val sheet: @Composable () -> Unit = { Text(localize("确定开始计划？")) }
    @JvmField val footer: @Composable RowScope.() -> Unit = { Text(localize("稍后")) }
    @JvmField val banner: @Composable RowScope.() -> Unit = { Text(localize("续费")) }
    @JvmField val subtitle: @Composable RowScope.() -> Unit = { Text(localize("进入挑战期")) }
    @JvmField val button: @Composable RowScope.() -> Unit = { Text(localize("查看计划")) }
}

/** The today screen's stateless chips, dots and dialog texts that ComposableSingletons wraps once. */
object ChoiceLabelContent {
    @JvmField val emptyState: @Composable () -> Unit = { Text(localize("今天还没有记录"), color = MaterialTheme.colorScheme.onSurfaceVariant) }
    @JvmField val chip: @Composable () -> Unit = { Text(localize("已记录"), style = MaterialTheme.typography.labelSmall) }
    @JvmField val badge: @Composable () -> Unit = { Icon(Icons.Filled.CheckCircle, contentDescription = null, modifier = Modifier.size(12.dp)) }
    @JvmField val dialog: @Composable () -> Unit = { Text(localize("点击确定后将记录 D1 起点日期（若尚未开始）。")) }
    @JvmField val counter: @Composable () -> Unit = { Text(localize("连续记录"), style = MaterialTheme.typography.labelSmall) }
    @JvmField val row: @Composable () -> Unit = { Text(localize("今日状态"), style = MaterialTheme.typography.titleMedium) }
    /** The filling of a plan-week dot: the dot is the Surface's colour alone. */
    @JvmField val header: @Composable () -> Unit = {}
    @JvmField val iconRow: @Composable () -> Unit = { Icon(Icons.Filled.Restaurant, contentDescription = null, modifier = Modifier.size(16.dp)) }
    /** The filling of the 1dp divider: the line is the Surface's colour alone. */
    @JvmField val menu: @Composable () -> Unit = {}
}

class PhotoRecognitionBanner {
    companion object {
        @JvmField val INSTANCE: @Composable () -> Unit = {
            Icon(Icons.Filled.CameraAlt, contentDescription = localize("拍照识别"), modifier = Modifier.size(18.dp))
        }
    }
}

class ClearMealButton {
    companion object {
        @JvmField val INSTANCE: @Composable () -> Unit = {
            Icon(Icons.Filled.Close, contentDescription = localize("清除"), modifier = Modifier.size(16.dp))
        }
    }
}

class AddMealIcon {
    companion object {
        @JvmField val INSTANCE: @Composable () -> Unit = {
            Icon(Icons.Filled.Add, contentDescription = localize("添加"), modifier = Modifier.size(18.dp))
        }
    }
}

class MealTileContent {
    companion object {
        @JvmField val INSTANCE: @Composable () -> Unit = {
            Icon(Icons.Filled.Restaurant, contentDescription = null, modifier = Modifier.size(18.dp), tint = MaterialTheme.colorScheme.primary)
        }
    }
}
