package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The text of the membership gate card: a header (tag, close) whose measured height goes to
 * [headerHeight], then from [bodyTop] the title, description, optional [label], one row per
 * benefit with its icon from [featureTypes], and the upgrade and dismiss buttons.
 */
@Composable
fun D2GateCardBody(
    isDark: Boolean,
    bodyTop: Dp,
    onDismiss: (() -> Unit)?,
    copy: GateCopy,
    primary: Color,
    onUpgrade: () -> Unit,
    reduceMotion: Boolean,
    density: Density,
    featureTypes: List<VectorIcon>,
    headerHeight: MutableIntState,
    label: String?,
    accent: Color,
) {
    val text = if (isDark) MaterialTheme.colorScheme.onSurface else Color(0xFF24392F)
    Box(Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 136.dp, top = 16.dp, end = 8.dp)
                .onSizeChanged { headerHeight.intValue = it.height },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(copy.tag, modifier = Modifier.weight(1f), color = accent, style = MaterialTheme.typography.labelLarge, fontWeight = FontWeight.SemiBold)
            if (onDismiss != null) {
                IconButton(onClick = onDismiss) { Icon(Icons.Filled.Close, contentDescription = copy.secondary, tint = text.copy(alpha = 0.6f)) }
            }
        }
        Column(
            modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = bodyTop, end = 24.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Text(copy.title, color = text, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
            Text(copy.description, color = text.copy(alpha = 0.75f), style = MaterialTheme.typography.bodyMedium)
            if (!label.isNullOrBlank()) {
                Text(label, color = accent, style = MaterialTheme.typography.labelMedium)
            }
            copy.benefits.forEachIndexed { index, (name, detail) ->
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    featureTypes.getOrNull(index)?.let { GateLineIcon(it, primary, Modifier.size(22.dp)) }
                    Column {
                        Text(name, color = text, style = MaterialTheme.typography.bodyMedium, fontWeight = FontWeight.SemiBold)
                        Text(detail, color = text.copy(alpha = 0.65f), style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
            Button(
                onClick = onUpgrade,
                modifier = Modifier.fillMaxWidth().padding(top = 6.dp),
                colors = ButtonDefaults.buttonColors(containerColor = primary),
            ) { Text(copy.primary, fontWeight = FontWeight.SemiBold) }
            if (onDismiss != null) {
                TextButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) { Text(copy.secondary, color = text.copy(alpha = 0.7f)) }
            }
        }
    }
}
