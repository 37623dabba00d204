/*
 * Draws one full-width card for a lazy list item by wrapping a fixed shared composable body in a
 * Material Surface. It takes no parameters, so every card it draws looks the same.
 */
package app.ui.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 呼吸技巧列表中的卡片项：圆角 16dp，背景为半透明的主容器色。
 */
@Composable
fun LazyItemScope.BreathingTechniqueCardItem() {
    val shape = RoundedCornerShape(16.dp)
    // The alpha of 0.35 applies to this copy only, so the theme's own primary container colour
    // stays unchanged.
    val containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.35f)

    // Every card renders the same shared body: the list's hint (SettingsLambdas.lambda3).
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = shape,
        color = containerColor,
        content = { SettingsLambdas.lambda3.invoke(currentComposer, 0) }
    )
}
