/*
 * Draws one lazy-list row with a pill-shaped search field and a round camera button. The field
 * shows the query from the shared state and sends every edit to the view model's onQueryChange.
 * The shown text therefore follows that state rather than the keystroke. The hint and the clear
 * icon both depend on whether the query is empty, and the clear icon resets the query through the
 * same onQueryChange path.
 */
package app.ui.food

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import com.prirozo.app.ui.food.FoodSearchViewModel
import app.i18n.Localizer

/**
 * The constructor values are copied into the private fields below. The view model receives edits,
 * while queryState is only read.
 */
class FoodSearchBarItem(
    onCameraClick: () -> Unit,
    viewModel: FoodSearchViewModel,
    queryState: State<FoodSearchUiState>,
) {
	private val onCameraClick = onCameraClick
	private val viewModel = viewModel
	private val queryState = queryState
	@Composable
	operator fun invoke(scope: LazyItemScope) {
		// Colors and typography below are read through this theme object.
		val theme = MaterialTheme
		Row(
			modifier = Modifier.fillMaxWidth().padding(
				horizontal = 16.dp,
				vertical = 8.dp,
			),
			horizontalArrangement = Arrangement.spacedBy(10.dp),
			verticalAlignment = Alignment.CenterVertically,
		) {
			// Pill-shaped search field
			Row(
				modifier = Modifier.weight(1f).clip(RoundedCornerShape(999.dp))
					.background(color = theme.colorScheme.surfaceContainerLow).padding(
						horizontal = 14.dp,
						vertical = 12.dp,
					),
				horizontalArrangement = Arrangement.spacedBy(8.dp),
				verticalAlignment = Alignment.CenterVertically,
			) {
				// The icon is decorative, so it has no content description.
				Icon(
					imageVector = Icons.Filled.Search,
					contentDescription = null,
					modifier = Modifier.size(18.dp),
					tint = theme.colorScheme.onSurfaceVariant,
				)
				// The hint is drawn first and the text field on top of it, so the hint fills the
				// field's place while nothing is typed. Weight 1f gives this box the width left
				// between the search icon and the clear icon.
				Box(modifier = Modifier.weight(1f)) {
					// Hint text while the query is empty
					if (queryState.value.query.isEmpty()) {
						Text(
							text = Localizer.localize("输入食物名，看看能不能吃"),
							color = theme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f),
							style = theme.typography.bodyMedium,
						)
					}
					// Each change goes straight to onQueryChange with no local copy. singleLine
					// keeps the pill at a fixed height.
					BasicTextField(
						value = queryState.value.query,
						onValueChange = viewModel::onQueryChange,
						modifier = Modifier.fillMaxWidth(),
						textStyle = theme.typography.bodyMedium.copy(color = theme.colorScheme.onSurface),
						singleLine = true,
						cursorBrush = SolidColor(theme.colorScheme.primary),
					)
				}
				// The clear icon exists only while there is text. Tapping it sends an empty
				// string, which brings the hint back on the next recomposition.
				if (queryState.value.query.isNotEmpty()) {
					Icon(
						imageVector = Icons.Filled.Close,
						contentDescription = Localizer.localize("清除"),
						modifier = Modifier.size(16.dp).clickable { viewModel.onQueryChange("") },
						tint = theme.colorScheme.onSurfaceVariant,
					)
				}
			}
			// This is a 48 dp circular camera button with a fixed two-color gradient. The whole
			// clipped circle is the click target.
			Box(
				modifier = Modifier.size(48.dp).clip(CircleShape)
					.background(brush = Brush.linearGradient(colors = listOf(Color(0xFF456655), Color(0xFF395A4A))))
					.clickable(onClick = onCameraClick),
				contentAlignment = Alignment.Center,
			) {
				Icon(
					imageVector = Icons.Filled.CameraAlt,
					contentDescription = Localizer.localize("拍照识食"),
					modifier = Modifier.size(22.dp),
					tint = Color.White,
				)
			}
		}
	}
}
