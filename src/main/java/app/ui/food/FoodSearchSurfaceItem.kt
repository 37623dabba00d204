/*
 * Renders one lazy-list item: a tappable rounded card tinted with the primary container color at
 * 45% alpha, followed by a 4 dp spacer. The card's content is the shared aiHintRow composable, and
 * the click callback goes to the Surface, so the whole card reacts to taps.
 */
package app.ui.food

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class FoodSearchSurfaceItem(
    onClick: () -> Unit,
) {
	private val onClick = onClick
	@Composable
	operator fun invoke(scope: LazyItemScope) {
		Surface(
			onClick = onClick,
			modifier = Modifier.fillMaxWidth().padding(
				horizontal = 16.dp,
				vertical = 2.dp,
			),
			shape = RoundedCornerShape(16.dp),
			color = MaterialTheme.colorScheme.primaryContainer.copy(
				alpha = 0.45f,
			),
			content = FoodComposableSingletons2.aiHintRow as @Composable () -> Unit,
		)
		Spacer(modifier = Modifier.height(4.dp))
	}
}
