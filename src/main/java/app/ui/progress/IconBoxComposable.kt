/*
 * Centers a 22dp heart icon in a box that takes its full size from the parent's constraints.
 */
package app.ui.progress

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun IconBoxComposable() {
	Box(
		modifier =
			Modifier.fillMaxSize(),
		contentAlignment = Alignment.Center,
	) {
		// The tint comes from the theme's onTertiaryContainer color, so the container behind it is
		// expected to use the matching tertiary color.
		Icon(
			Icons.Filled.Favorite,
			contentDescription = null,
			modifier =
				Modifier.size(22.dp),
			tint =
				MaterialTheme.colorScheme.onTertiaryContainer,
		)
	}
}
