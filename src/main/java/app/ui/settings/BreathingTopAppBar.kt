package app.ui.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import app.i18n.Localizer

/** The breathing list's top bar; it keeps the surface colour while content scrolls under it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBarContent(scrollBehavior: TopAppBarScrollBehavior, onNavigateBack: () -> Unit) {
    val surface = MaterialTheme.colorScheme.surface
    TopAppBar(
        title = { Text(Localizer.localize("呼吸练习")) },
        navigationIcon = {
            IconButton(onClick = onNavigateBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = Localizer.localize("返回"))
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = surface, scrolledContainerColor = surface),
        scrollBehavior = scrollBehavior,
    )
}
