/*
 * Draws the creator's invite-code row: a label, the code in large bold text and a copy button that
 * puts the code on the clipboard. The instance keeps the clipboard and dashboard state it was
 * built with. invoke forwards its scope, composer and change flags to the stored content block,
 * which reads the code again on each run.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.localize

/**
 * The creator's invite-code card at the top of the dashboard (the first commit's ComposeScreenLambda, kind 11, puts
 * it in a primaryContainer Card): the code to share, and the copy button (ComposableSingletons2's copy icon) that
 * puts it on the clipboard.
 */
class CreatorHeaderCard(private val clipboard: ClipboardManager?, private val state: KolContentState.Dashboard?) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * A missing state, profile or invite code yields "", so the card shows no code and the copy
     * button copies an empty string.
     */
    private val content: @Composable ColumnScope.() -> Unit = {
        val code = state?.profile?.inviteCode.orEmpty()
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(localize("我的邀请码"), style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onPrimaryContainer)
                Text(code, fontSize = 28.sp, fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.onPrimaryContainer)
            }
            // With a null clipboard the tap does nothing. The icon comes from a shared static
            // lambda.
            IconButton(onClick = { clipboard?.setText(AnnotatedString(code)) }, content = ComposableSingletons2.cachedLambda11 as Any as @Composable () -> Unit)
        }
    }

    /**
     * Treats the stored block as a ComposableLambda and calls it with the given arguments, so this
     * object can stand in wherever a three-argument ColumnScope block is expected.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        (content as Any as androidx.compose.runtime.internal.ComposableLambda).invoke(scope, composer, changed)
    }
}
