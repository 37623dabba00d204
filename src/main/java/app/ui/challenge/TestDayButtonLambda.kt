/*
 * Composes the semibold label of a button whose wording depends on dayIndex.
 */
package app.ui.challenge

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

import app.i18n.Localizer

class TestDayButtonLambda(
    val dayIndex: Int
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        val text = dayIndex
        // A dayIndex of 0 to 3 fills {0} with dayIndex + 1, so a dayIndex of 2 shows 3. From 4 on,
        // a fixed string without placeholders is shown instead.
        val localized = if (text < 4) {
            Localizer.localize(
                source = "\u8bb0\u5f55\u4eca\u65e5 \u2192 \u8fdb\u5165\u7b2c {0} \u5929",
                *arrayOf<Any>(text + 1)
            )
        } else {
            Localizer.localize(
                source = "\u8bb0\u5f55\u7b2c 4 \u5929 \u2192 \u8fdb\u5165\u6d17\u8131\u671f"
            )
        }

        Text(
            text = localized,
            fontWeight = FontWeight.SemiBold
        )
    }
}
