package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.automirrored.filled.MenuBook
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.CardMembership
import androidx.compose.material.icons.filled.DeleteForever
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.Group
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Restaurant
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.SelfImprovement
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.TrendingUp
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.i18n.Localizer
import com.prirozo.app.ui.settings.SettingsViewModel

/**
 * The settings tab: the profile line, then one row per destination the route hands in, grouped
 * by record, plan, account and help, and logout at the end.
 */
@Composable
fun SettingsScreen(
    onNavigateChallenges: () -> Unit,
    onNavigateWeekly: () -> Unit,
    onNavigateGBT: () -> Unit,
    onNavigate: () -> Unit,
    onNavigateBreathing: () -> Unit,
    onNavigateAchievements: () -> Unit,
    onNavigateHistory: () -> Unit,
    onNavigateSettings: () -> Unit,
    onNavigateContentLibrary: () -> Unit,
    onNavigateTrends: () -> Unit,
    onNavigateTolerance: () -> Unit,
    onNavigateAbout: () -> Unit,
    onNavigateAIFood: () -> Unit,
    onNavigateSupplementSchedule: () -> Unit,
    onNavigateReminders: () -> Unit,
    onNavigateInviteFriends: () -> Unit,
    onNavigateCreatorProgram: () -> Unit,
    onNavigateEatingOut: () -> Unit,
    onNavigateRelation: () -> Unit,
    onNavigateDeleteAccount: () -> Unit,
    onNavigateVIP: () -> Unit,
    onNavigateTaskCenter: () -> Unit,
    onNavigateAiCoachSettings: () -> Unit,
    onNavigateLearnFood: () -> Unit,
    onNavigateFoodLibrary: () -> Unit,
    viewModel: SettingsViewModel = hiltViewModel(),
) {
    val state = viewModel.state.collectAsState()
    val displayName = viewModel.displayName.collectAsState()
    // After logout the route's first callback leads back to login.
    LaunchedEffect(state.value.loggedOut) { if (state.value.loggedOut == true) onNavigateChallenges() }
    Scaffold(modifier = Modifier.testTag("settings_page")) { innerPadding ->
        Column(
            Modifier.fillMaxSize().padding(innerPadding).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            Text(
                displayName.value ?: Localizer.localize("我的"),
                style = MaterialTheme.typography.headlineSmall,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
            )
            SettingsRowNav(Icons.Filled.AccountCircle, Localizer.localize("个人资料"), onClick = onNavigateTaskCenter)
            SettingsRowNav(Icons.Filled.CardMembership, Localizer.localize("会员中心"), onClick = onNavigateVIP)
            SettingsRowNav(Icons.Filled.Star, Localizer.localize("自动续费管理"), onClick = onNavigateAiCoachSettings)
            GroupDivider()
            SettingsRowNav(Icons.Filled.History, Localizer.localize("记录历史"), onClick = onNavigateHistory)
            SettingsRowNav(Icons.Filled.TrendingUp, Localizer.localize("进度与趋势"), onClick = onNavigateTrends)
            SettingsRowNav(Icons.Filled.TrendingUp, Localizer.localize("每周报告"), onClick = onNavigateWeekly)
            SettingsRowNav(Icons.Filled.Restaurant, Localizer.localize("耐受档案"), onClick = onNavigateTolerance)
            SettingsRowNav(Icons.Filled.EmojiEvents, Localizer.localize("成就"), onClick = onNavigateAchievements)
            SettingsRowNav(Icons.Filled.Notifications, Localizer.localize("消息通知"), onClick = onNavigateReminders)
            SettingsRowNav(Icons.Filled.Info, Localizer.localize("导出健康报告"), onClick = onNavigateSupplementSchedule)
            GroupDivider()
            SettingsRowNav(Icons.Filled.SelfImprovement, Localizer.localize("肠脑训练"), onClick = onNavigateGBT)
            SettingsRowNav(Icons.Filled.SelfImprovement, Localizer.localize("呼吸练习"), onClick = onNavigateBreathing)
            SettingsRowNav(Icons.Filled.SelfImprovement, Localizer.localize("放松中心"), onClick = onNavigateRelation)
            SettingsRowNav(Icons.AutoMirrored.Filled.MenuBook, Localizer.localize("知识库"), onClick = onNavigateContentLibrary)
            SettingsRowNav(Icons.Filled.Restaurant, Localizer.localize("外出就餐指南"), onClick = onNavigateEatingOut)
            SettingsRowNav(Icons.Filled.Restaurant, Localizer.localize("AI 食物查询"), onClick = onNavigateAIFood)
            SettingsRowNav(Icons.Filled.Restaurant, Localizer.localize("拍照识别食物"), onClick = onNavigateLearnFood)
            SettingsRowNav(Icons.Filled.Restaurant, Localizer.localize("食谱"), onClick = onNavigateFoodLibrary)
            GroupDivider()
            SettingsRowNav(Icons.Filled.Group, Localizer.localize("邀请好友"), onClick = onNavigateInviteFriends)
            SettingsRowNav(Icons.Filled.Group, Localizer.localize("创作者计划"), onClick = onNavigateCreatorProgram)
            SettingsRowNav(Icons.Filled.Settings, Localizer.localize("更多设置"), onClick = onNavigate)
            SettingsRowNav(Icons.Filled.Lock, Localizer.localize("修改密码"), onClick = onNavigateSettings)
            SettingsRowNav(Icons.Filled.Info, Localizer.localize("关于肠自在"), onClick = onNavigateAbout)
            SettingsRowNav(Icons.Filled.DeleteForever, Localizer.localize("注销账号"), onClick = onNavigateDeleteAccount)
            GroupDivider()
            SettingsRowNav(Icons.AutoMirrored.Filled.Logout, Localizer.localize("退出登录"), onClick = { viewModel.logout() })
        }
    }
}
