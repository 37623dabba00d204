/*
 * Lets a profile choose one of eight preset avatars and turns an avatar name into its drawable.
 * avatarIds lists the names avatar_17 through avatar_24, getAvatarResId maps each name to its
 * drawable resource, and AvatarPickerDialog shows those names as tappable circles. The file
 * annotations place these top-level members in the JVM class SettingsComponentsKt, a facade that
 * several source files can fill.
 */
@file:JvmName("SettingsComponentsKt")
@file:JvmMultifileClass

package app.ui.settings

import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.prirozo.app.R

/** The preset avatars a profile can pick; avatar_17 is the default. */
val avatarIds = (17..24).map { "avatar_$it" }

/** The drawable of a preset avatar; an unknown name shows the default one. */
fun getAvatarResId(name: String): Int = when (name) {
    "avatar_18" -> R.drawable.avatar_18
    "avatar_19" -> R.drawable.avatar_19
    "avatar_20" -> R.drawable.avatar_20
    "avatar_21" -> R.drawable.avatar_21
    "avatar_22" -> R.drawable.avatar_22
    "avatar_23" -> R.drawable.avatar_23
    "avatar_24" -> R.drawable.avatar_24
    else -> R.drawable.avatar_17
}

/** Picks one of the preset avatars; the current one is outlined. Its words are the settings holder's (ComposableLambdas 16-18). */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AvatarPickerDialog(current: String, onSelect: (String) -> Unit, onDismiss: () -> Unit) {
    // The confirm button comes from a static lambda that every caller shares, so it holds no state
    // of its own. The dismiss button is remembered in this composition and wraps onDismiss, which
    // outside dismissal also calls.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = ComposableLambdas.lambda16 as Any as @Composable () -> Unit,
        dismissButton = rememberComposableLambda(-733485399, true, ScreenLambda(24, onDismiss)) as Any as @Composable () -> Unit,
        title = ComposableLambdas.lambda18 as Any as @Composable () -> Unit,
        text = {
            FlowRow(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // Draws one 56dp circle per name, in avatarIds order. A tap only calls onSelect
                // with that name, so closing the dialog is left to the caller. Only the option
                // equal to current gets the 3dp primary border, so a current of "avatar_99"
                // outlines no option, although getAvatarResId would draw it as avatar_17. Each
                // test tag is avatar_option_ plus the name, for example avatar_option_avatar_18.
                avatarIds.forEach { id ->
                    Surface(
                        onClick = { onSelect(id) },
                        shape = CircleShape,
                        border = if (id == current) BorderStroke(3.dp, MaterialTheme.colorScheme.primary) else null,
                        modifier = Modifier.size(56.dp).testTag("avatar_option_$id"),
                    ) { AvatarImageContent(id) }
                }
            }
        },
    )
}
