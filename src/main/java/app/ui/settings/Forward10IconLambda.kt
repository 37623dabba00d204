package app.ui.settings

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Forward10
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.i18n.localize

/** 快进 10 秒按钮的图标内容。 */
internal val Forward10IconLambda: @Composable () -> Unit = {
    Icon(
        Icons.Filled.Forward10,
        contentDescription = localize("前进10秒"),
        Modifier.size(32.dp),
        tint = Color.White.copy(alpha = 0.85f),
    )
}
