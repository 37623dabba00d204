package app.ui.onboarding

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A lazy list item showing one line of small muted text (a recipe's source page). */
class TextContent(private val text: String, private val kind: Int) : (LazyItemScope, Composer, Int) -> Unit {
    private val content: @Composable LazyItemScope.() -> Unit = {
        Text(
            text,
            Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall,
        )
    }

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (content as Any as (LazyItemScope, Composer, Int) -> Unit)(scope, composer, changed)
    }
}
