/*
 * Renders an advice card. The variant number picks one of two card composables and one of two
 * fixed pairs of title and source label, while the body and the source-click callback pass through
 * unchanged and only the title is localized.
 */
package app.ui.assessment

import androidx.compose.runtime.Composable
import app.i18n.Localizer
import app.ui.onboarding.ResultCard

class ResultAdviceItem(
    val body: String,
    val onSourceClick: () -> Unit,
    val variant: Int = 0,
) {
    @Composable
    operator fun invoke() {
        // Variants 0 and 1 belong to the assessment result screen, 2 and 3 to the onboarding result step.
        when (variant) {
            // Variants 0 and 2 use the first title and source pair, while 1, 3 and any other value
            // use the second.
            0 -> ResultAdviceCard(
                Localizer.localize("\ud83d\udca1 \u57fa\u4e8e\u8bc4\u5206\u7684\u5efa\u8bae"),
                body,
                "\u8bc4\u4f30\u4f9d\u636e\u6765\u6e90",
                onSourceClick,
            )
            1 -> ResultAdviceCard(
                Localizer.localize("\ud83d\udccb \u4e9a\u578b\u4e13\u9879\u5efa\u8bae"),
                body,
                "\u53c2\u8003\u6765\u6e90",
                onSourceClick,
            )
            // Any value other than 0, 1 or 2, such as 5 or -1, falls to the else branch below.
            2 -> ResultCard(
                Localizer.localize("\ud83d\udca1 \u57fa\u4e8e\u8bc4\u5206\u7684\u5efa\u8bae"),
                body,
                "\u8bc4\u4f30\u4f9d\u636e\u6765\u6e90",
                onSourceClick,
            )
            else -> ResultCard(
                Localizer.localize("\ud83d\udccb \u4e9a\u578b\u4e13\u9879\u5efa\u8bae"),
                body,
                "\u53c2\u8003\u6765\u6e90",
                onSourceClick,
            )
        }
    }
}
