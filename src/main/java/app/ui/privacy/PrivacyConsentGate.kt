/*
 * Renders the first-run consent screen: a centered branded backdrop of logo, app name and tagline,
 * with a modal dialog over it that explains data handling and links to the user agreement and
 * privacy policy. The dialog cannot be closed by back press, outside tap or its own dismiss
 * request, so the screen changes only when the caller reacts to one of the four click callbacks.
 * Handling the choice, navigation and saving it is left to those callbacks, and the composable
 * itself remembers only the dialog body's scroll position.
 */
package app.ui.privacy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.i18n.localize
import app.ui.theme.ThemeSpacing
import app.ui.theme.appLogoIcon

/**
 * The Box and the AlertDialog are siblings: the dialog opens in its own window on top of the
 * backdrop, so the backdrop only gives visual context behind it.
 */
@Composable
fun PrivacyConsentGate(
    onAcceptClick: () -> Unit,
    onDeclineClick: () -> Unit,
    onUserAgreementTextClick: () -> Unit,
    onPrivacyPolicyTextClick: () -> Unit
) {
    // Branded backdrop shown behind the non-dismissable consent dialog.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(ThemeSpacing.current(MaterialTheme).screenPadding),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(ThemeSpacing.current(MaterialTheme).itemSpacing)
        ) {
            Surface(
                shape = RoundedCornerShape(24.dp),
                color = MaterialTheme.colorScheme.primaryContainer
            ) {
                // A null contentDescription keeps screen readers from announcing the logo, because
                // the app name follows as text. Padding applied after size(72.dp) shrinks the
                // drawn glyph inside the tile rather than enlarging the tile.
                Icon(
                    imageVector = appLogoIcon(),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onPrimaryContainer,
                    modifier = Modifier
                        .size(72.dp)
                        .padding(ThemeSpacing.current(MaterialTheme).itemSpacing)
                )
            }
            Text(
                text = localize("肠自在"),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.headlineSmall
            )
            Text(
                text = localize("低 FODMAP 饮食与肠道健康管理"),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }

    // onDismissRequest does nothing and both dismiss properties are off, so the decline and accept
    // buttons are the only ways out. The two link buttons leave the dialog in place.
    AlertDialog(
        onDismissRequest = {},
        containerColor = MaterialTheme.colorScheme.surfaceContainerLowest,
        shape = RoundedCornerShape(24.dp),
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = true
        ),
        title = { Text(text = localize("隐私保护说明")) },
        text = {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(ThemeSpacing.current(MaterialTheme).itemSpacing),
                horizontalAlignment = Alignment.Start
            ) {
                // The operator name and the effective-date text are localized on their own first,
                // then passed in to fill the {0} and {1} slots of the template.
                Text(
                    text = localize(
                        "欢迎使用“肠自在”。本应用由{0}运营。请您在使用前仔细阅读并充分理解《用户协议》和《隐私政策》（{1}）。",
                        localize("示例运营方"),
                        localize("生效日期：2026 年 10 月 21 日")
                    ),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyMedium
                )
                // This paragraph promises that no service starts, no network request is sent and
                // no permission is requested before consent. Keeping that promise is up to whoever
                // calls this gate.
                Text(
                    text = localize(
                        "为提供账号登录、饮食与症状记录、FODMAP 查询、AI 辅助分析及会员服务，我们会按照隐私政策处理账号与设备安全信息，以及您主动填写的健康记录、AI 请求文字和主动选择的图片。照片仅在您点击分析后上传；本应用不申请相册读取权限。未经同意，我们不会启动应用服务、发送网络请求或申请系统权限。"
                    ),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    text = localize(
                        "国内版的饮食、症状和挑战日提醒默认关闭。您之后可以在设置中主动开启；设备重启、系统时间或时区变化后，系统会恢复已开启的本地提醒，您可随时关闭。"
                    ),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )

                // A full-width row with centered arrangement keeps both link buttons together
                // beneath the paragraphs.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Only the callback runs here and nothing in the gate hides the dialog, so the
                    // user still has to accept or decline after reading a document.
                    TextButton(onClick = onUserAgreementTextClick) {
                        UserAgreementLabel()
                    }
                    TextButton(onClick = onPrivacyPolicyTextClick) {
                        PrivacyPolicyLabel()
                    }
                }

                Text(
                    text = localize("点击“同意并继续”表示您已阅读并同意上述内容；如不同意，您将暂时无法使用本应用。"),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        },
        dismissButton = {
            TextButton(onClick = onDeclineClick) {
                // Decline sits in the dismissButton slot as a plain TextButton, which leaves
                // accept as the filled primary action.
                Text(text = localize("不使用并退出"))
            }
        },
        confirmButton = {
            Button(onClick = onAcceptClick) {
                // onAcceptClick is the single path past the gate.
                Text(text = localize("同意并继续"))
            }
        }
    )
}
