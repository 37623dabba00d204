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
import com.prirozo.app.data.remote.Referral
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The address a friend opens to register with this invite code. */
fun inviteLink(code: String) = "https://app.example/invite/$code"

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
        item {
            Surface(shape = MaterialTheme.shapes.medium, color = MaterialTheme.colorScheme.primaryContainer) {
                Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(localize("我的邀请码"), style = MaterialTheme.typography.labelMedium)
                    Text(code, fontSize = 28.sp, fontWeight = FontWeight.Bold, modifier = Modifier.testTag("invite_code"))
                    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                        OutlinedButton(onClick = { clipboard.setText(AnnotatedString(code)); onCopied() }) { CopyInviteCodeButtonContent() }
                        Button(onClick = {
                            val send = Intent(Intent.ACTION_SEND).setType("text/plain")
                                .putExtra(Intent.EXTRA_TEXT, localize("一起来用肠自在管理饮食吧，注册时填我的邀请码 {0}：{1}", code, inviteLink(code)))
                            runCatching { context.startActivity(Intent.createChooser(send, null)) }
                        }) { ShareToFriendsButtonContent() }
                    }
                }
            }
        }
        item { InviteStatsRow(state) }
        if (state.error != null) item { InviteErrorSurfaceComposable(state) }
        item {
            Surface(shape = MaterialTheme.shapes.medium, color = MaterialTheme.colorScheme.surfaceContainerLow) {
                InviteContentLambda(state).invoke(currentComposer, 0)
            }
        }
        item { InviteCardsItem(state, 0)(this) }
        item { InviteCountHeader(state)(this) }
        if (state.referrals.isNotEmpty()) item { InviteCardsItem(state, 1)(this) }
        item { InviteFriendsSurfaceItem() }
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

/** The two rewards of one invitation. */
@Composable
fun InviteCodeSection(viewModel: ReadyState) {
    Text(
        localize("好友注册得 {0} 天会员，好友首次付费后你得 {1} 天会员", viewModel.info.bonusForReferee, viewModel.info.bonusForInviter),
        modifier = Modifier.padding(12.dp),
        style = MaterialTheme.typography.bodyMedium,
    )
}
