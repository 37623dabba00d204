@file:JvmName("ColorUtils")

package app.ui.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A screen's full-width action button with [label] (ScreenContentLambda's meal log button, ScreenLambda's report export). */
@Composable
fun actionButton(label: String, onClick: () -> Unit, modifier: Modifier? = null) {
    Button(onClick = onClick, modifier = modifier ?: Modifier.fillMaxWidth()) { Text(label) }
}
