/*
 * Lays out the bowel log form as one scrolling column with seven Bristol type rows, a surface
 * holding the urgency and blood controls, and a notes field. Every value lives in state holders
 * passed in by the caller. This composable only reads and writes those holders and keeps no state
 * of its own apart from the scroll position.
 */
package app.ui.logging

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

@Composable
fun BowelLogScreenContent(
    padding: PaddingValues,
    notes: MutableState<String>,
    selectedType: MutableIntState,
    urgency: MutableIntState,
    bloodPresent: MutableState<Boolean?>
) {
    // Scrolling is applied after both paddings, so the scaffold insets and the 24 dp side margin
    // stay fixed while the content moves.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .padding(horizontal = 24.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            Text(Localizer.localize("Bristol 大便分型"), style = MaterialTheme.typography.titleMedium)
            // The type numbers 1 to 7 are all distinct, so at most one row shows as selected. If
            // selectedType holds any other value, such as 0, no row is highlighted. Only type 4
            // passes true as its last argument.
            for (type in listOf(
                BristolType(1, "💎", Localizer.localize("硬球状"), Localizer.localize("便秘明显"), false),
                BristolType(2, "🫘", Localizer.localize("块状成形"), Localizer.localize("偏便秘"), false),
                BristolType(3, "🥕", Localizer.localize("裂纹香肠"), Localizer.localize("略偏便秘"), false),
                BristolType(4, "🌭", Localizer.localize("光滑香肠"), Localizer.localize("理想"), true),
                BristolType(5, "🍮", Localizer.localize("软团状"), Localizer.localize("略偏腹泻"), false),
                BristolType(6, "💧", Localizer.localize("糊状"), Localizer.localize("腹泻"), false),
                BristolType(7, "💦", Localizer.localize("水状"), Localizer.localize("严重腹泻"), false)
            )) {
                // Tapping a row writes its number into selectedType. Tapping the row that is
                // already selected leaves it selected and does not clear it.
                BristolTypeRow(
                    type = type,
                    selected = selectedType.intValue == type.type,
                    onClick = { selectedType.intValue = type.type }
                )
            }
        }

        Surface(
            shape = MaterialTheme.shapes.medium,
            color = MaterialTheme.colorScheme.surfaceContainerLow,
            modifier = Modifier.fillMaxWidth()
        ) {
            // LogFormContent returns a composable lambda that is invoked at once, so its controls
            // draw inside this surface and share the caller's urgency and bloodPresent holders.
            LogFormContent(urgency, bloodPresent)()
        }

        OutlinedTextField(
            value = notes.value,
            onValueChange = { notes.value = it },
            label = ArticleToggleComposables.notesLabel,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            maxLines = 2,
            minLines = 1,
            shape = MaterialTheme.shapes.medium,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * The label lambda is held in a single object, so the same instance reaches the text field on
 * every recomposition.
 */
object ArticleToggleComposables {
    val notesLabel: @Composable () -> Unit = { Text(Localizer.localize("备注（可选）")) }
}
