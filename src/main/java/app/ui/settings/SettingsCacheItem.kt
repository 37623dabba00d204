/*
 * Passes a click handler and three observed values to MembershipBanner, then adds 12dp of spacing
 * below it.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SettingsCacheItem(
    onClick: () -> Unit,
    checked: State<Boolean>,
    sizeBytes: State<Long?>,
    label: State<String?>
) {
    // Reading each State's value here ties recomposition to changes in any of the three; null size
    // or label values pass straight through.
    MembershipBanner(checked.value, sizeBytes.value, label.value, onClick)
    Spacer(Modifier.height(12.dp))
}
