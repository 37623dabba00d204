package app.ui.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import app.i18n.Localizer

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EatingOutTopBar(onBack: () -> Unit) {
    TopAppBar(
        title = { Text(Localizer.localize("外出就餐助手")) },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = Localizer.localize("返回"))
            }
        }
    )
}
