/*
 * Adds one unkeyed lazy-list item showing the localized search title in the display style, with 16
 * dp padding on the sides and top and 4 dp below.
 */
package app.ui.food

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

fun LazyListScope.searchTitleItem() {
    item {
        Text(
            text = Localizer.localize("查食物"),
            style = MaterialTheme.typography.displayMedium,
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 4.dp),
            fontWeight = FontWeight.SemiBold,
        )
    }
}
