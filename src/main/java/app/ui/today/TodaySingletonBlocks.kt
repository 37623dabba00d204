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
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import i18n.localize

/**
 * A button label as a plain three-argument function: ComposableSingletons wraps it once in a
 * ComposableLambda, whose three-argument call casts its block to Function3, and a composable lambda
 * (itself a ComposableLambda) reads as arity 2 to that cast.
 */
class RowLabel(private val label: @Composable () -> Unit) : (RowScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        (label as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}

/** The today screen's stateless labels that ComposableSingletons wraps once. */
object AudioLease {
    @JvmField val summary: (RowScope, Composer, Int) -> Unit = RowLabel { Text(localize("确定")) }
    @JvmField val detail: (RowScope, Composer, Int) -> Unit = RowLabel { Text(localize("取消")) }
    @JvmField val listItem: (RowScope, Composer, Int) -> Unit = RowLabel { Text(localize("关闭")) }
    @JvmField val card: (RowScope, Composer, Int) -> Unit = RowLabel { Text(localize("开始")) }
    @JvmField val toolbar: @Composable () -> Unit = { Text(localize("今日")) }
    @JvmField val sheet: @Composable () -> Unit = { Text(localize("确定开始计划？")) }
    @JvmField val footer: (RowScope, Composer, Int) -> Unit = RowLabel { Text(localize("稍后")) }
    @JvmField val banner: (RowScope, Composer, Int) -> Unit = RowLabel { Text(localize("续费")) }
    @JvmField val subtitle: (RowScope, Composer, Int) -> Unit = RowLabel { Text(localize("进入挑战期")) }
    @JvmField val button: (RowScope, Composer, Int) -> Unit = RowLabel { Text(localize("查看计划")) }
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
