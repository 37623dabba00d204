/*
 * Shows a settings row with the current language choice. Tapping it opens a dialog with four
 * options: follow the system, simplified Chinese, traditional Chinese and English. The row's title
 * and the system label follow LanguageManager.getEffectiveLanguage, while the shown choice comes
 * from getSavedSelection. Picking an option closes the dialog and passes that option key to
 * LanguageManager.setLanguage.
 */
package app.i18n

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Language
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@Composable
fun LanguageSettingsRow() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Collecting the version makes this composable recompose when the version changes; the value
    // itself is used only as the key for the saved selection below.
    val version by LanguageManager.versionStateReader.collectAsState()
    val showDialog = remember { mutableStateOf(false) }
    // Keyed on version, so the stored choice is read again only when the version changes, not on
    // every recomposition.
    val saved = remember(version) { LanguageManager.getSavedSelection() }
    // Any effective language other than the two Chinese codes, including an unknown one, gets the
    // English title.
    val title = when (LanguageManager.getEffectiveLanguage()) {
        "zh-Hans" -> "语言"
        "zh-Hant" -> "語言"
        else -> "Language"
    }
    val systemLabel = when (LanguageManager.getEffectiveLanguage()) {
        "zh-Hans" -> "跟随系统"
        "zh-Hant" -> "跟隨系統"
        else -> "Follow system"
    }
    // Keys match the option strings passed to setLanguage; getValue below throws
    // NoSuchElementException for a saved selection or option outside these four keys.
    val labels = mapOf(
        "system" to systemLabel,
        "zh-Hans" to "简体中文",
        "zh-Hant" to "繁體中文",
        "en" to "English"
    )

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { showDialog.value = true }
            .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(Icons.Filled.Language, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
        Text(title, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        Text(
            labels.getValue(saved),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
    }

    if (showDialog.value) {
        // There is no confirm action: a choice takes effect as soon as an option is tapped, and
        // dismissing only closes the dialog.
        AlertDialog(
            onDismissRequest = { showDialog.value = false },
            confirmButton = {},
            title = { Text(title) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    listOf("system", "zh-Hans", "zh-Hant", "en").forEach { option ->
                        TextButton(
                            modifier = Modifier.fillMaxWidth(),
                            onClick = {
                                showDialog.value = false
                                scope.launch {
                                    LanguageManager.setLanguage(context, option)
                                }
                            }
                        ) {
                            // onClick is null so the surrounding TextButton alone handles the tap.
                            RadioButton(selected = saved == option, onClick = null)
                            Spacer(modifier = Modifier.width(12.dp))
                            Text(labels.getValue(option), modifier = Modifier.weight(1f))
                            if (saved == option) Icon(Icons.Filled.Done, contentDescription = null)
                        }
                    }
                }
            }
        )
    }
}
