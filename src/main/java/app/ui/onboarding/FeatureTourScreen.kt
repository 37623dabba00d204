@file:JvmName("FeatureTourScreenKt")

package app.ui.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.i18n.Localizer
import com.prirozo.app.ui.onboarding.FeatureTourViewModel

/** The tour pages: title and text of each main tab. */
private val tourPages = listOf(
    Localizer.localize("今日") to Localizer.localize("记录每一餐、症状和排便，看见自己的节奏。"),
    Localizer.localize("食物") to Localizer.localize("查询食物的 FODMAP 等级，吃得更安心。"),
    Localizer.localize("挑战") to Localizer.localize("按计划逐组重新引入食物，找出你的触发因素。"),
    Localizer.localize("我的") to Localizer.localize("设置提醒、查看报告和管理账号。"),
)

/**
 * The feature tour, shown once per user: finishing or skipping it marks it seen for the signed-in
 * user before onDone runs.
 */
@Composable
fun FeatureTourScreen(onDone: () -> Unit, model: FeatureTourViewModel = hiltViewModel()) {
    val page = remember { mutableIntStateOf(0) }
    val seen by model.isSeen.collectAsState()
    val left = remember { mutableStateOf(false) }
    // A user who has seen the tour goes straight on; one who just finished it has left already.
    LaunchedEffect(seen) { if (seen && !left.value) onDone() }
    val finish = {
        left.value = true
        model.markSeen()
        onDone()
    }
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp).testTag("feature_tour_page"),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        val (title, text) = tourPages[page.intValue]
        Text("${page.intValue + 1}/${tourPages.size}")
        Text(title, style = MaterialTheme.typography.headlineSmall)
        Text(text)
        val last = page.intValue == tourPages.lastIndex
        Button(onClick = { if (last) finish() else page.intValue++ }, modifier = Modifier.fillMaxWidth()) {
            Text(if (last) Localizer.localize("开始使用") else Localizer.localize("下一步"))
        }
        if (!last) TextButton(onClick = finish, modifier = Modifier.fillMaxWidth()) { Text(Localizer.localize("跳过")) }
    }
}
