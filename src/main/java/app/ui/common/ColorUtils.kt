@file:JvmName("ColorUtils")

package app.ui.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.settings.SubpageTopBar

/** A screen's full-width action button with [label] (ScreenContentLambda's meal log button, ScreenLambda's report export). */
@Composable
fun actionButton(label: String, onClick: () -> Unit, modifier: Modifier? = null) {
    Button(onClick = onClick, modifier = modifier ?: Modifier.fillMaxWidth()) { Text(label) }
}

/** A page's top bar: [title], a back arrow calling [onBack], and [actions] at its end (RecipeScreenSlot's recipe detail bar). */
@Composable
fun TitleBar(title: String, onBack: () -> Unit, actions: @Composable RowScope.() -> Unit = {}) = SubpageTopBar(title, onBack, actions = actions)
