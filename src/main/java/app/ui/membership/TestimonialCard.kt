/*
 * Draws one testimonial as a full-width card holding a pill-shaped tinted surface, with
 * TestimonialLabel rendering the tag inside it. The theme's primary colour is read once. It is
 * used for the pill's 12% tint and is also passed, as packed bits, to the label.
 */
package app.ui.membership

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A member's testimonial card: its subtype tag on a tinted pill (the first commit's TestimonialLabel). */
@Suppress("UNCHECKED_CAST")
@Composable
fun TestimonialCard(testimonial: Testimonial) {
    val tagColor = MaterialTheme.colorScheme.primary
    Card(Modifier.fillMaxWidth()) {
        Surface(Modifier.padding(12.dp), shape = RoundedCornerShape(50), color = tagColor.copy(alpha = 0.12f)) {
            (TestimonialLabel(testimonial, tagColor.value.toLong()) as (Composer, Int) -> Unit)(currentComposer, 0)
        }
    }
}
