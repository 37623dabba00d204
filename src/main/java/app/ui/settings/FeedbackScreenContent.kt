/*
 * Lays out the feedback form as one scrolling column from state the caller owns: the text field
 * writes into category and content, picks holds the chosen images, and state is the submission
 * status. A Submitting state turns off both the image picker button and the submit button. An
 * Error state shows its message just above the submit button. Submitting hands the model, images,
 * category and content to ClickAction.
 */
package app.ui.settings
import app.ui.challenge.TextButtonContent

import androidx.compose.runtime.currentComposer
import android.content.Context
import android.graphics.Bitmap
import app.i18n.ClickAction
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.i18n.Localizer
import com.prirozo.app.ui.settings.FeedbackViewModel
import ui.FeedbackState

/** The feedback form: category, text, picked images and the submit button. */
@Composable
fun FeedbackScreenContent(
    model: FeedbackViewModel,
    context: Context,
    category: MutableState<String>,
    content: MutableState<String>,
    picks: SnapshotStateList<Bitmap>,
    picker: ManagedActivityResultLauncher<String, List<Uri>>,
    state: FeedbackState,
    padding: PaddingValues,
) {
    // Computed once per composition so that both buttons turn off together while a submission is
    // in flight. The text field has no enabled flag, so it stays editable.
    val submitting = state is FeedbackState.Submitting
    // The scaffold padding comes before verticalScroll and the 16dp inset after it, so the inset
    // scrolls with the content instead of staying fixed at the edges.
    Column(
        Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        FeedbackOptionsColumn(category)
        OutlinedTextField(
            value = content.value,
            // At most 1000 characters (the first commit's StateUpdateHandler 6), as the counter shows.
            onValueChange = StateUpdateHandler(content as Any as MutableState<Any?>, 6) as (String) -> Unit,
            label = { Text(Localizer.localize("请描述你遇到的问题或建议")) },
            // The character counter is the first commit's (TextButtonContent kind 11).
            supportingText = TextButtonContent(content, 11) as Any as @Composable () -> Unit,
            modifier = Modifier.fillMaxWidth().heightIn(min = 120.dp).testTag("feedback_text"),
        )
        OutlinedButton(onClick = { picker.launch("image/*") }, enabled = !submitting) {
            FeedbackComposables.lambda5.invoke(currentComposer, 0)
        }
        // The count line shows only once at least one image is picked. With 3 picks, the {0}
        // placeholder becomes 3.
        if (picks.isNotEmpty()) {
            Text(Localizer.localize("已选择 {0} 张图片", picks.size), style = MaterialTheme.typography.bodySmall)
        }
        // The smart cast makes state.message readable only inside this branch.
        if (state is FeedbackState.Error) {
            Text(state.message, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
        }
        Button(
            // The first commit's submit click (ClickAction 5) sends the images the picker result decoded.
            onClick = ClickAction(model, picks, category, content, 5),
            enabled = !submitting,
            modifier = Modifier.fillMaxWidth().testTag("feedback_submit"),
        ) { with(FeedbackSubmitButton(submitting)) { invoke() } }
    }
}
