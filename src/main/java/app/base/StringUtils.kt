package app.base

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import app.i18n.Localizer

/** Text checks the Java screens call, and the titled top bar with a back button. */
object StringUtils {
    /** True for null, empty or whitespace-only text. */
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()

    /** A top bar showing [text], with a back button that calls [onBack] (a help document's page). */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun TitleBar(text: String, onBack: () -> Unit) {
        TopAppBar(title = { Text(text) }, navigationIcon = {
            IconButton(onClick = onBack) { Icon(Icons.Default.ArrowBack, contentDescription = Localizer.localize("返回")) }
        })
    }
}
