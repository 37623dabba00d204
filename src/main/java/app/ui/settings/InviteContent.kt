package app.ui.settings

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.localize
import app.ui.auth.ListContentBuilder
import com.prirozo.app.data.remote.Referral
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Tells the user the invite code was copied. */
suspend fun SnackbarLambda(host: SnackbarHostState) {
    host.showSnackbar(localize("邀请码已复制"))
}

/** The loaded invite page: code with copy and share, totals, rewards, referrals and the rules. */
@Composable
fun InviteContent(state: ReadyState, onCopied: () -> Unit) {
    val clipboard = LocalClipboardManager.current
    val context = LocalContext.current
    val code = state.info.inviteCode
    LazyColumn(
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The first commit's invite list (ListContentBuilder's invite kind): the error, the code card,
        // the totals, the rewards, the referrals and the rules.
        ListContentBuilder(state, code, clipboard, onCopied, context, 5)(this)
    }
}

/** One invited friend: name (or address) and whether they have paid. */
@Composable
fun ReferralRow(entry: Any?) {
    val referral = entry as Referral
    Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(referral.userName ?: referral.userEmail ?: referral.userPhone ?: referral.userId, style = MaterialTheme.typography.bodyMedium)
        val paid = referral.firstPaidAt != null
        Surface(
            shape = MaterialTheme.shapes.small,
            color = if (paid) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant,
            content = ReferralStatusText(paid) as Any as @Composable () -> Unit,
        )
    }
}

/** One of the three totals on the invite page; the highlighted one uses the primary container. */
@Composable
fun InviteStatCard(label: String, value: String, modifier: Modifier = Modifier, highlight: Boolean = false) {
    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.medium,
        color = if (highlight) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceContainerLow,
    ) { Column { InviteStatCardContent(label, value, highlight) } }
}

/** The reward of one invitation, as the first commit's InviteContentLambda draws it. */
@Composable
fun InviteCodeSection(viewModel: ReadyState) {
    InviteContentLambda(viewModel).invoke(currentComposer, 0)
}
