package app.ui.settings

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.localize
import app.ui.challenge.ChallengeActionCallback

/**
 * The invite page's code card (the first commit's ScreenContentLambda, kind 3, puts it in a Card):
 * the code, copy (then [onCopied]) and share (ChallengeActionCallback, kind 13).
 */
fun InviteCard(code: String, state: ReadyState, clipboard: ClipboardManager, onCopied: () -> Unit, context: Context): @Composable ColumnScope.() -> Unit = {
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(localize("我的邀请码"), style = MaterialTheme.typography.labelMedium)
        Text(code, fontSize = 28.sp, fontWeight = FontWeight.Bold, modifier = Modifier.testTag("invite_code"))
        // One button a line: side by side they don't fit a phone-wide card, and the share button was squeezed to a column.
        Column(Modifier.fillMaxWidth().padding(top = 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = remember(clipboard, code, onCopied) { CopyToClipboardAction(clipboard, code, onCopied, 0) as () -> Unit }, modifier = Modifier.fillMaxWidth()) { CopyInviteCodeButtonContent() }
            Button(onClick = remember(context, code, state) { ChallengeActionCallback(context, code, state, 13) }, modifier = Modifier.fillMaxWidth()) { ShareToFriendsButtonContent() }
        }
    }
}
