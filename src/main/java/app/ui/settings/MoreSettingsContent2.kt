/*
 * Lays out a scrollable settings screen: an optional renewal reminder, a group of general
 * settings, a group of account actions, and a centred footer. The composable mostly routes its
 * many parameters. The banner state and two integer states feed the reminder card. Most callbacks
 * and states pass straight to MoreSettingsContent, while immigrant and dimmed go to
 * AccountActionsContent. Each content call returns a value that is invoked at once inside
 * SettingsGroup, and the group's receiver is handed to MoreSettingsContent as this.
 */
package app.ui.settings

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.challenge.ProgressState
import app.challenge.SubscriptionBannerState
import com.prirozo.app.ui.settings.SettingsViewModel
import session.UserSession
import app.challenge.VisibleState
import app.i18n.StringResources
import app.ui.membership.RenewalReminderCard

@Composable
internal fun MoreSettingsContent2(
    viewModel: SettingsViewModel,
    onBack: () -> Unit,
    access: State<SubscriptionBannerState?>,
    nowUtc: State<Int>,
    renewableThreshold: State<Int>,
    emailVerified: () -> Unit,
    authorized: () -> Unit,
    consentFlags: () -> Unit,
    inviteCode: Context,
    onInvite: () -> Unit,
    onImport: () -> Unit,
    onExport: () -> Unit,
    onDevResetIntroCause: () -> Unit,
    pushEnabled: () -> Unit,
    themeMode: () -> Unit,
    premiumState: State<String?>,
    newCauseEnable: State<UserSession?>,
    timezonesState: State<ProgressState?>,
    train: MutableState<Boolean>,
    alarm: MutableState<Boolean>,
    immigrant: () -> Unit,
    dimmed: MutableState<Boolean>,
    innerPadding: PaddingValues
) {
    // innerPadding is applied before verticalScroll, so the outer insets stay fixed while the
    // content scrolls inside them.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The reminder card below appears only when access holds a VisibleState; a null or any
        // other state skips it entirely. Its dismiss action is built from the view model, that
        // state and 7, and its renew action reuses onBack.
        Spacer(Modifier.height(4.dp))

        (access.value as? VisibleState)?.let { v ->
            RenewalReminderCard(
                state = v,
                foodCount = nowUtc.value,
                symptomCount = renewableThreshold.value,
                onDismiss = SettingsClickAction(viewModel, v, 7),
                onRenew = onBack,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
            )
        }

        SettingsGroup {
            // The arguments are positional, so their order must match MoreSettingsContent's
            // parameter list exactly. The returned value is invoked with () right away, inside the
            // group.
            MoreSettingsContent(
                emailVerified,
                viewModel,
                authorized,
                consentFlags,
                this,
                inviteCode,
                onInvite,
                onImport,
                onExport,
                onDevResetIntroCause,
                pushEnabled,
                themeMode,
                premiumState,
                newCauseEnable,
                timezonesState,
                train,
                alarm
            )()
        }

        Spacer(Modifier.height(20.dp))

        SettingsGroup {
            // The account group uses the same call-then-invoke pattern but receives only immigrant
            // and dimmed.
            AccountActionsContent(
                immigrant,
                dimmed
            )()
        }

        // The footer centres its three lines and spaces them 6 dp apart, and the 32 dp bottom
        // padding keeps the last line clear of the scroll's end.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp, bottom = 32.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = StringResources.localize("示例应用"),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.SemiBold
            )
            Text(
                text = "v1.0.45",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            // This note uses onSurfaceVariant with alpha set to 0.7, so it appears lighter than
            // the two lines above it.
            Text(
                text = StringResources.localize("数据默认仅存于本机，登录后云端会保留账户基础信息"),
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                textAlign = TextAlign.Center
            )
        }
    }
}
