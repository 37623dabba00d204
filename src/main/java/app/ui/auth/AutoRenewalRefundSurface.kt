/*
 * Draws one row of a string option list. Tapping the surface or its radio button reports the
 * option through onSelect. Only the row that matches selected shows a text button, and that button
 * passes the option to onClick. The caller keeps the selection state, and this row only compares
 * against it and reports taps.
 */
package app.ui.auth

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * One option of the list ListContentBuilder kind 1 builds: a tap selects it, and the selected
 * option carries the action button with the given label.
 */
@Composable
fun AutoRenewalRefundSurface(item: Any?, selected: String, onClick: (Any?) -> Any?, onSelect: (Any?) -> Any?, label: String) {
    // The item must be a String; any other type throws a ClassCastException here.
    val option = item as String
    val isSelected = option == selected
    Surface(
        modifier = Modifier.fillMaxWidth().clickable { onSelect(option) },
        shape = MaterialTheme.shapes.medium,
        color = if (isSelected) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceContainerLow,
    ) {
        Row(Modifier.padding(horizontal = 8.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            RadioButton(selected = isSelected, onClick = { onSelect(option) })
            Text(option, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
            // The action button is drawn only on the selected row, so onClick can fire only for
            // the option already chosen.
            if (isSelected) TextButton(onClick = { onClick(option) }) { Text(label) }
        }
    }
}
