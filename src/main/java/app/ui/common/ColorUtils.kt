@file:JvmName("ColorUtils")

package app.ui.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.i18n.Localizer

/** A screen's full-width action button with [label] (ScreenContentLambda's meal log button, ScreenLambda's report export). */
@Composable
fun actionButton(label: String, onClick: () -> Unit, modifier: Modifier? = null) {
    Button(onClick = onClick, modifier = modifier ?: Modifier.fillMaxWidth()) { Text(label) }
}

/** A page's top bar: [title], a back arrow calling [onBack], and [actions] at its end (RecipeScreenSlot's recipe detail bar). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TitleBar(title: String, onBack: () -> Unit, actions: @Composable RowScope.() -> Unit = {}) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = Localizer.localize("返回")) } },
        actions = actions,
    )
}
