/*
 * Renders the body of the auto-renewal management screen as one scrollable column: a card for the
 * current contract, then an action area chosen by the contract's status string, then a static
 * value note. All data comes from the caller-owned uiState, and the composable changes nothing
 * itself. The cancel button only sets the shared showCancelConfirm flag, signing is delegated to
 * onSign, and the WeChat links go through openWeChat.
 */
package app.ui.membership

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

// 文件角色：自动续费管理页面 UI
// - 解决：显示当前自动续费协议状态，未签约用户发起微信签约

// –––––––––––––––––––––––––––––––––––––––––––
// AutoRenewalManagementContent UI 子组件（不可空 PaddingValues）
// –––––––––––––––––––––––––––––––––––––––––––
@Composable
private fun AutoRenewalManagementContent(
    padding: PaddingValues,
    uiState: State<AutoRenewalUiState>,
    context: Context,
    showCancelConfirm: MutableState<Boolean>,
    onSign: () -> Unit,
) {
    // The outer padding is applied before verticalScroll, so the insets shrink the scroll
    // viewport. The 16/12dp padding after it sits inside the scrolled content and moves with it.
    Column(
        Modifier
            .fillMaxSize()
            .padding(padding)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // 当前合约状态
        CurrentContractCard(
            contract = uiState.value.contract,
            isLoading = uiState.value.isLoading,
        )

        // The status is matched against literal strings. A null contract, or any status other than
        // "active" or "pending", falls through to the sign branch. While isSubmitting is true, the
        // cancel button is disabled.
        if (uiState.value.contract?.status == "active") {
            // 已签约：可取消自动续费
            Button(
                onClick = { showCancelConfirm.value = true },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp),
                enabled = !uiState.value.isSubmitting,
                shape = RoundedCornerShape(999.dp),
            ) {
                Text(Localizer.localize("取消自动续费"))
            }
            // The column aligns children to the start by default, so this hint centers itself with
            // align.
            Text(
                text = Localizer.localize("也可在微信支付设置中关闭"),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            // This opens WeChat only; it does not change the contract.
            TextButton(
                onClick = { openWeChat(context) },
                modifier = Modifier.align(Alignment.CenterHorizontally),
            ) {
                Text(Localizer.localize("打开微信"))
            }
        } else if (uiState.value.contract?.status == "pending") {
            // 签约处理中
            TextButton(
                onClick = { openWeChat(context) },
                modifier = Modifier.align(Alignment.CenterHorizontally),
            ) {
                // The pending branch offers only the WeChat link, with no sign or cancel button.
                Text(Localizer.localize("在微信中完成签约"))
            }
        } else {
            // 未签约：发起签约
            Button(
                onClick = onSign,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp),
                shape = RoundedCornerShape(999.dp),
            ) {
                // Signing is started by the caller through onSign, not here.
                Text(Localizer.localize("开通自动续费"))
            }
        }

        // 快速 ROI
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            color = MaterialTheme.colorScheme.surfaceContainerLow,
        ) {
            // The padding sits on the text inside the surface, so the rounded background encloses
            // the text with a 14/12dp margin.
            Text(
                text = "每月= 1 杯咖啡 · 换来省下的时间 · 常常是当月价值的 10–30 倍",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                modifier = Modifier.padding(horizontal = 14.dp, vertical = 12.dp),
            )
        }

        // With the 16dp spacedBy gap and the 12dp bottom padding, 48dp of space follows the note
        // at the end of the scroll.
        Spacer(Modifier.height(20.dp))
    }
}

// 打开微信（未安装时忽略）
private fun openWeChat(context: Context) {
    // getLaunchIntentForPackage returns null when the package has no launchable activity, so
    // nothing happens if WeChat is absent.
    val intent = context.packageManager.getLaunchIntentForPackage("com.tencent.mm") ?: return
    context.startActivity(intent)
}
