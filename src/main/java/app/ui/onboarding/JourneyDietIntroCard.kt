/*
 * Builds the diet page's introduction inside a caller's Column: a heading and a supporting
 * paragraph, each passed through Localizer.localize, followed by two cards that differ in corner
 * radius and container colour.
 */
package app.ui.onboarding

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

/** Intro text and cards shown on the diet page of the journey. */
@Composable
@Suppress("FunctionNaming")
internal fun ColumnScope.JourneyDietIntroCard() {
    // The heading string holds an explicit line break, so it always shows on at least two lines.
    Text(
        Localizer.localize("用 8 周时间，\n慢慢了解饮食与感受。"),
        style = MaterialTheme.typography.headlineSmall,
        fontWeight = FontWeight.SemiBold,
    )
    Text(
        Localizer.localize("从记录开始，结合低 FODMAP 排除与重新引入，逐步观察自己的食物耐受。"),
        style = MaterialTheme.typography.bodyLarge,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
    )
    // The card bodies are OnboardingComposables' reminderContent and tourContent; this card uses the low surface container
    // colour.
    Card(
        shape = RoundedCornerShape(22.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerLow),
        content = { OnboardingComposables.reminderContent.invoke(this, currentComposer, 0) },
    )
    // This card uses a 20 dp radius against the first card's 22 dp, and sets secondaryContainer to
    // 45% opacity so the surface behind shows through.
    Card(
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.45f),
        ),
        content = { OnboardingComposables.tourContent.invoke(this, currentComposer, 0) },
    )
}
