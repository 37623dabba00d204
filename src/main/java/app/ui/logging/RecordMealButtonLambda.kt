/*
 * Content for a record-meal button: an 18 dp plus icon, a 6 dp gap and a localized label, laid out
 * in a row.
 */
package app.ui.logging

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

object RecordMealButtonLambda {
    @Composable
    operator fun RowScope.invoke() {
        // No tint is given, so the icon takes the current LocalContentColor, the same color the
        // text uses by default.
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
        )
        Spacer(modifier = Modifier.size(6.dp))
        Text(Localizer.localize("记录餐次"))
    }
}
