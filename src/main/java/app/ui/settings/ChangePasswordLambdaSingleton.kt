/*
 * Defines a reusable composable lambda for a notice row with an Email icon beside two stacked
 * localized lines. The first line is small and muted, and the second is semibold in the regular
 * surface text colour.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

/**
 * This is a top-level val holding a composable lambda, so callers invoke it as
 * ChangePasswordLambdaSingleton() inside their own composition, and every caller shares this one
 * lambda instance.
 */
val ChangePasswordLambdaSingleton: @Composable () -> Unit = {
    Row(modifier = Modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.Filled.Email, contentDescription = null, modifier = Modifier.size(18.dp), tint = MaterialTheme.colorScheme.primary)
        // The fully qualified Column is the same type as the imported Column.
        androidx.compose.foundation.layout.Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            // Each line's text is looked up through Localizer.localize every time this lambda
            // composes.
            Text(Localizer.localize("修改密码后其它设备会被踢下线"), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            Text(Localizer.localize("当前设备保留登录状态"), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurface)
        }
    }
}
