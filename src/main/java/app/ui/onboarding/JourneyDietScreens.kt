/*
 * Builds the pages of a diet onboarding journey in Compose. A shared page scaffold stacks a header
 * with a back button, a progress bar, a scrollable content area and a full-width primary button,
 * and the research and plan screens fill it with their own titles, steps and content. Each screen
 * registers a system back handler and passes its onBack and onNext callbacks to the scaffold, so
 * the caller decides where navigation goes. The research screen also keeps a flag, shared with its
 * header content, that shows a details dialog while it is true; row helpers for numbered guide
 * entries and study bars are used to build page content.
 */
package app.ui.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.i18n.Localizer
import androidx.activity.compose.BackHandler
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * Lays out one journey page as a full-screen column inside the safe drawing insets with 24dp side
 * padding; step is a zero-based position that drives the progress bar.
 */
@Composable
private fun JourneyDietPage(
    title: String,
    testTag: String,
    step: Int,
    onBack: () -> Unit,
    primaryLabel: String,
    onPrimary: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTag(testTag)
            .windowInsetsPadding(WindowInsets.safeDrawing)
            .padding(horizontal = 24.dp)
    ) {
        JourneyPageHeader(title, onBack)
        // Progress counts the current step as done out of seven, so step 1 shows 2/7 (about 0.29)
        // and step 2 shows 3/7 (about 0.43); a step of 6 fills the bar.
        LinearProgressIndicator(
            progress = { (step + 1) / 7f },
            modifier = Modifier.fillMaxWidth()
        )
        // The weight gives this column all height left over after the header, progress bar and
        // button, which keeps the button pinned at the bottom; content taller than that scrolls
        // inside this area only.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            content = content
        )
        Button(
            modifier = Modifier.fillMaxWidth().height(52.dp),
            onClick = onPrimary
        ) { Text(primaryLabel, maxLines = 1, overflow = TextOverflow.Ellipsis) }
        // Keeps a 16dp gap between the primary button and the bottom inset.
        Spacer(Modifier.height(16.dp))
    }
}

@Composable
internal fun JourneyDietResearchScreen(onBack: () -> Unit, onNext: () -> Unit) {
    // Remembered so the dialog stays open across recompositions; it starts closed each time the
    // screen enters composition.
    val showDetails = remember { mutableStateOf(false) }
    val uriHandler = LocalUriHandler.current
    // Keyed on onBack so a new callback gets a fresh lambda; the flag is cleared before onBack
    // runs, so the dialog is not left set when the screen navigates away.
    val dismissDialog = remember(onBack) { { showDetails.value = false; onBack() } }
    // System back goes through dismissDialog, which closes any open dialog and then leaves the
    // page in a single press.
    BackHandler(onBack = dismissDialog)
    JourneyDietPage(
        title = Localizer.localize("\u996e\u98df\u7814\u7a76"),
        testTag = "journey_research_page",
        step = 1,
        onBack = onBack,
        primaryLabel = Localizer.localize("\u770b\u770b 8 \u5468\u996e\u98df\u5f15\u5bfc"),
        onPrimary = onNext,
        content = {
            ResearchHeaderContent(showDetails)
            Card(
                shape = RoundedCornerShape(22.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerLow),
                content = { OnboardingComposables.welcomeContent.invoke(this, currentComposer, 0) },
            )
        }
    )
    // The dialog is composed only while the flag is true; both the outside-tap dismiss request and
    // the confirm button clear it.
    if (showDetails.value) {
        // No key is needed because the lambda captures only the state holder, which is the same
        // object for the whole time the screen is composed.
        val dismiss = remember { { showDetails.value = false } }
        AlertDialog(
            onDismissRequest = dismiss,
            modifier = Modifier.testTag("research_details_dialog"),
            title = { OnboardingComposables.disclaimerContent.invoke(currentComposer, 0) },
            text = { ResearchDetailsContent(uriHandler) },
            confirmButton = { TextButton(onClick = dismiss) { Text(Localizer.localize("知道了")) } }
        )
    }
}

@Composable
internal fun JourneyDietPlanScreen(onBack: () -> Unit, onNext: () -> Unit) {
    // System back uses the same callback as the header's back button.
    BackHandler(onBack = onBack)
    JourneyDietPage(
        title = Localizer.localize("8 \u5468\u996e\u98df\u5f15\u5bfc"),
        testTag = "journey_plan_page",
        step = 2,
        onBack = onBack,
        primaryLabel = Localizer.localize("\u8bbe\u7f6e\u8bb0\u5f55\u63d0\u9192"),
        onPrimary = onNext,
        content = { OnboardingComposables.reminderTimeContent.invoke(this, currentComposer, 0) }
    )
}

/**
 * Draws the page header row at least 48dp tall; backEnabled lets a caller show the back control
 * while ignoring taps.
 */
@Composable
internal fun JourneyPageHeader(label: String, onBack: () -> Unit, backEnabled: Boolean = true) {
    // Weights of 1, 2 and 1 give the label the middle half of the width, so it stays centred
    // whatever the back button holds.
    Row(
        modifier = Modifier.fillMaxWidth().heightIn(min = 48.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Zero content padding keeps the button's content flush with the row's start edge.
        TextButton(
            modifier = Modifier.weight(1f),
            enabled = backEnabled,
            contentPadding = PaddingValues(0.dp),
            onClick = onBack,
            content = { OnboardingComposables.resultFooterContent.invoke(this, currentComposer, 0) }
        )
        Text(
            label,
            modifier = Modifier.weight(2f),
            style = MaterialTheme.typography.labelMedium,
            textAlign = TextAlign.Center
        )
        // Mirrors the back button's weight so the label stays centred.
        Spacer(Modifier.weight(1f))
    }
}

@Composable
internal fun StudyBar(
    label: String,
    testTagPrefix: String,
    value: Int,
    highlight: Boolean = false,
    detail: String
) {
    // Spans the full available width and hands every argument on to StudyProgressBar.
    BoxWithConstraints(Modifier.fillMaxWidth()) {
        StudyProgressBar(value, label, detail, testTagPrefix, highlight)
    }
}

/**
 * Shows a numbered guide entry: a round badge with the number beside a title and body that wrap in
 * the remaining width.
 */
@Composable
internal fun GuideRow(number: String, title: String, body: String) {
    Row(horizontalArrangement = Arrangement.spacedBy(14.dp), verticalAlignment = Alignment.Top) {
        // A fixed 34dp circle keeps badges aligned down a list, with the number centred inside.
        Box(
            Modifier.size(34.dp).clip(CircleShape)
                .background(MaterialTheme.colorScheme.primaryContainer),
            contentAlignment = Alignment.Center
        ) {
            Text(number, style = MaterialTheme.typography.labelLarge, fontWeight = FontWeight.SemiBold, color = MaterialTheme.colorScheme.primary)
        }
        // Weight 1 makes the text column take all width beside the badge, so long text wraps
        // instead of pushing the badge aside.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
            Text(body, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}
