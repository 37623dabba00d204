/*
 * Holds a parameterless composable lambda that draws the filled bar-chart icon at 22 dp, centred
 * in a Box and tinted with the theme's onSecondaryContainer colour; it can be passed wherever a
 * `@Composable () -> Unit` is accepted.
 */
package app.ui.progress

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** 居中的柱状图图标。 */
internal val ProgressIconLambda = @Composable {
  Box(contentAlignment = Alignment.Center) {
    // A null contentDescription leaves the icon out of accessibility announcements.
    Icon(
      imageVector = Icons.Filled.BarChart,
      contentDescription = null,
      modifier = Modifier.size(22.dp),
      tint = MaterialTheme.colorScheme.onSecondaryContainer,
    )
  }
}
