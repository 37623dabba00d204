/*
 * Lazy-list item that emits only an 8 dp tall Spacer, putting vertical space between neighboring
 * items of the meal dashboard list.
 */
package app.ui.logging

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object MealDashboardSpacerLambda {
    @Composable
    fun invoke(item: LazyItemScope) {
        Spacer(modifier = Modifier.height(8.dp))
    }
}
