/*
 * Builds the "more" part of the settings screen in Compose as a run of navigation rows.
 * GroupDivider separates the groups, and dividers inset by 56.dp separate the rows inside a group.
 * The class keeps no state of its own. It reads the State holders passed in during composition, so
 * a change to any of them recomposes the rows that depend on it. Most rows only forward a tap to a
 * callback from the caller. The update group switches on updateState, and the password row depends
 * on the account type.
 */
package app.ui.settings

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Help
import androidx.compose.material.icons.automirrored.filled.MenuBook
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material.icons.filled.HealthAndSafety
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Mail
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.PrivacyTip
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Shield
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.challenge.PaidSubscription
import app.ui.auth.AuthSideEffectHandler
import com.prirozo.app.ui.settings.SettingsViewModel
import app.challenge.UpdateChecking

/**
 * Holds the navigation callbacks and the state holders for the section. Calling the instance
 * renders it, so that call must happen inside a composition.
 */
class MoreSettingsContent(
    private val onChangePassword: () -> Unit,
    private val viewModel: SettingsViewModel,
    private val onBugReport: () -> Unit,
    private val onContactSupport: () -> Unit,
    private val columnScope: ColumnScope,
    private val context: Context,
    private val onHelpCenter: () -> Unit,
    private val onReferences: () -> Unit,
    private val onPrivacyPolicy: () -> Unit,
    private val onUserAgreement: () -> Unit,
    private val onMedicalDisclaimer: () -> Unit,
    private val onAbout: () -> Unit,
    private val accountTypeState: androidx.compose.runtime.State<String?>,
    private val sessionState: androidx.compose.runtime.State<session.UserSession?>,
    private val updateState: androidx.compose.runtime.State<app.challenge.ProgressState?>,
    private val checkingState: androidx.compose.runtime.MutableState<Boolean>,
    private val updateAvailableState: androidx.compose.runtime.MutableState<Boolean>
) {
    /**
     * The invoke operator lets a built instance be called like a composable function, for example
     * MoreSettingsContent(...)() inside a Column.
     */
    @Composable
    operator fun invoke() {
        // Uses string equality, so a null or any other account type leaves out both the password
        // row and its trailing GroupDivider.
        if (accountTypeState.value == "email") {
            SettingsRowNav(
                Icons.Filled.Lock,
                app.i18n.Localizer.localize("\u4FEE\u6539\u5BC6\u7801"),
                onClick = onChangePassword
            )
            // Sits inside the if, so the password row gets its own group only when it is shown and
            // no empty group is left behind otherwise.
            GroupDivider()
        }
        app.i18n.LanguageSettingsRow()
        GroupDivider()
        SettingsRowNav(
            Icons.Filled.BugReport,
            app.i18n.Localizer.localize("\u95EE\u9898\u53CD\u9988 / Bug \u4E0A\u62A5"),
            onClick = onBugReport
        )
        // The 56.dp start inset marks a split between rows of one group, unlike the full
        // GroupDivider between groups.
        HorizontalDivider(Modifier.padding(start = 56.dp))
        SettingsRowNav(
            Icons.AutoMirrored.Filled.Help,
            app.i18n.Localizer.localize("\u8054\u7CFB\u5BA2\u670D"),
            app.i18n.Localizer.localize("\u5728\u5E94\u7528\u5185\u53D1\u9001\u54A8\u8BE2\u5E76\u67E5\u770B\u56DE\u590D"),
            onClick = onContactSupport
        )
        HorizontalDivider(Modifier.padding(start = 56.dp))
        // Unlike the rows around it, this tap is handled here and not by a caller callback. Each
        // tap builds a new ExternalLinkAction from the stored context and invokes it at once.
        SettingsRowNav(
            Icons.Filled.Mail,
            app.i18n.Localizer.localize("\u90AE\u4EF6\u8054\u7CFB\u5BA2\u670D"),
            "support@app.example",
            onClick = { app.ui.membership.ExternalLinkAction(context, 3)() }
        )
        HorizontalDivider(Modifier.padding(start = 56.dp))
        SettingsRowNav(
            Icons.Filled.Language,
            app.i18n.Localizer.localize("\u5E2E\u52A9\u4E2D\u5FC3"),
            app.i18n.Localizer.localize("\u5E38\u89C1\u95EE\u9898\u4E0E\u89E3\u7B54"),
            onClick = onHelpCenter
        )
        GroupDivider()
        // The safe cast gives null for null or for any ProgressState that is not a
        // PaidSubscription, and that sends composition to the check row in the else branch.
        val available = updateState.value as? PaidSubscription
        if (available != null) {
            // A clickable Surface with a transparent color makes the whole-width custom row
            // tappable without drawing its own background. A tap goes to viewModel.openPlayStore.
            Surface(
                onClick = { viewModel.openPlayStore() },
                modifier = Modifier.fillMaxWidth(),
                color = Color.Transparent
            ) {
                app.ui.settings.UpdateRowContent(available)
            }
            HorizontalDivider(Modifier.padding(start = 56.dp))
            // Uses the onSurfaceVariant tint so the dismiss action reads as secondary next to the
            // update row. A tap calls viewModel.dismissVersion.
            SettingsRowNav(
                Icons.Filled.Notifications,
                app.i18n.Localizer.localize("\u672C\u7248\u672C\u4E0D\u518D\u63D0\u9192"),
                tintColor = MaterialTheme.colorScheme.onSurfaceVariant,
                onClick = { viewModel.dismissVersion() }
            )
        } else {
            // Read during composition, so the label below and the handler built on tap both use
            // the value from the latest recomposition. For example, an UpdateChecking state
            // selects the first label and passes true to the handler.
            val checking = updateState.value is UpdateChecking
            // The subtitle's version text fills the {0} placeholder through localize's second
            // argument.
            SettingsRowNav(
                Icons.Filled.Refresh,
                if (checking) app.i18n.Localizer.localize("\u68C0\u67E5\u4E2D\u2026") else app.i18n.Localizer.localize("\u68C0\u67E5\u66F4\u65B0"),
                app.i18n.Localizer.localize("\u5F53\u524D\u7248\u672C v{0}", "1.0.45"),
                onClick = {
                    AuthSideEffectHandler(
                        checking,
                        viewModel,
                        checkingState,
                        updateAvailableState,
                        5
                    )()
                }
            )
        }
        GroupDivider()
        SettingsRowNav(
            Icons.AutoMirrored.Filled.MenuBook,
            app.i18n.Localizer.localize("\u533B\u5B66\u4F9D\u636E\u4E0E\u53C2\u8003\u6587\u732E"),
            onClick = onReferences
        )
        HorizontalDivider(Modifier.padding(start = 56.dp))
        SettingsRowNav(
            Icons.Filled.PrivacyTip,
            app.i18n.Localizer.localize("\u9690\u79C1\u653F\u7B56"),
            onClick = onPrivacyPolicy
        )
        HorizontalDivider(Modifier.padding(start = 56.dp))
        SettingsRowNav(
            Icons.Filled.Shield,
            app.i18n.Localizer.localize("\u7528\u6237\u534F\u8BAE"),
            onClick = onUserAgreement
        )
        HorizontalDivider(Modifier.padding(start = 56.dp))
        SettingsRowNav(
            Icons.Filled.HealthAndSafety,
            app.i18n.Localizer.localize("\u533B\u7597\u514D\u8D23\u58F0\u660E"),
            onClick = onMedicalDisclaimer
        )
        GroupDivider()
        // Ends the section with no divider after it, so whatever follows in the caller's column
        // decides the next separator.
        SettingsRowNav(
            Icons.Filled.Info,
            app.i18n.Localizer.localize("\u5173\u4E8E\u80A0\u81EA\u5728"),
            app.i18n.Localizer.localize("\u7248\u672C \u00B7 \u5F00\u53D1\u8005 \u00B7 \u5907\u6848 \u00B7 \u8054\u7CFB\u65B9\u5F0F"),
            onClick = onAbout
        )
    }
}
