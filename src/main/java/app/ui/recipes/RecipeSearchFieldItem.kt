/*
 * Shows the recipe search box as a lazy-list item: a single-line, rounded outlined field whose
 * text is state.searchQuery and whose edits go to onQueryChange. The field keeps no text of its
 * own, so a typed character appears only once the caller's update reaches state.searchQuery.
 */
package app.ui.recipes

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.ui.assessment.ScreenLambda2
import app.ui.theme.ThemeSpacing

class RecipeSearchFieldItem(
    private val state: RecipeListState,
    private val onQueryChange: (String) -> Unit
) {
    @Composable
operator fun invoke(
        lazyItemScope: LazyItemScope
    ) {
            // The trailing icon comes from ScreenLambda2 with the same state and callback;
            // ImeAction.Search only sets the keyboard key, since no keyboardActions are given.
            // Both indicator colors are transparent, which hides the outline, so only the
            // container color change from surfaceContainerLow to surfaceContainerLowest marks
            // focus.
            OutlinedTextField(
                value = state.searchQuery,
                onValueChange = onQueryChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = ThemeSpacing.current(MaterialTheme).extraSmall),
                placeholder = ComposableSingletons.searchPlaceholder,
                trailingIcon = { ScreenLambda2(state, onQueryChange, 9)() },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                singleLine = true,
                shape = RoundedCornerShape(24.dp),
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = MaterialTheme.colorScheme.surfaceContainerLowest,
                    unfocusedContainerColor = MaterialTheme.colorScheme.surfaceContainerLow,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                )
            )
        }
}
