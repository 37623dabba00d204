/*
 * Renders the expanded trial summary as one vertically scrolling column of localized paragraphs,
 * three StudyBar rows and three link buttons. Every visible string goes through localize before
 * display. The caller-supplied UriHandler opens each external source when its button is tapped.
 * Apart from the remembered scroll position, the composable keeps no state of its own.
 */
package app.ui.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.i18n.localize

@Composable
internal fun ResearchDetailsContent(uriHandler: UriHandler) {
    // verticalScroll is needed because the column holds many paragraphs. rememberScrollState keeps
    // the scroll offset across recompositions, so the offset is lost only when this composable
    // leaves the composition.
    Column(
        modifier = Modifier
            .testTag("research_details_body")
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = localize("CARIBS（2024）在瑞典单中心专科门诊，比较了两种饮食方案与根据主要症状选择的优化药物治疗，干预持续 4 周。"),
            modifier = Modifier.testTag("research_details_duration")
        )
        Text(localize("IBS-SSS 综合评估腹痛程度与频率、腹胀、对排便习惯的不满，以及对日常生活的影响。总分为 0–500 分，分数越低表示症状负担越轻。"))
        Text(
            text = localize("下降至少 50 分，是本研究采用的应答标准；不代表治愈，也不表示每项症状都消失。"),
            modifier = Modifier.testTag("research_details_response")
        )
        Text(localize("数字表示达到上述评分下降标准的人数占比，并非症状减少的百分比。该量表与 App 起始自评不同，不能直接比较分数。"))
        // The third argument matches the rounded share in the count label: 73 of 96 is about 76,
        // 69 of 97 about 71, and 59 of 101 about 58. A changed count therefore needs a matching
        // changed number.
        StudyBar(localize("低 FODMAP＋传统 IBS 饮食建议"), localize("73 / 96 人"), 76, false, "research_details_diet")
        StudyBar(localize("纤维优化的低碳水饮食"), localize("69 / 97 人"), 71, false, "research_details_lowcarb")
        StudyBar(localize("根据主要症状选择的优化药物治疗"), localize("59 / 101 人"), 58, false, "research_details_medication")
        Text(localize("研究对象为成人中重度 IBS 患者。304 人随机分组，294 人开始干预并纳入修正意向治疗分析。饮食方案包含专业指导；药物组未设盲。"))
        Text(localize("三组总体比较 P＝0.023，不能把这个数值当作上方两组单独比较的检验。图表不代表任何一种方法适合所有人。"))
        Text(localize("研究中的组合饮食干预与舒安的使用安排不同，不能直接预测个人结果。饮食选择可与医生或营养师讨论。"))
        Text(localize("App 初步安排约 4 周排除期，症状稳定后逐组挑战。六组挑战每组约 7 天，全部完成可能超过 8 周。"))
        Text(localize("研究由瑞典公共研究与医疗机构等提供资助；部分作者披露了企业研究资助、顾问或讲课关系。详见原文声明。"))
        // Each button hands a fixed address to the UriHandler, which opens it outside the app. The
        // test tag gives UI tests a stable handle on each button.
        TextButton(
            onClick = {
                uriHandler.openUri("https://bmcmedicine.biomedcentral.com/articles/10.1186/s12916-024-03804-0")
            },
            modifier = Modifier.testTag("research_details_article")
        ) {
            Text(localize("原文：BMC Medicine，DOI: 10.1186/s12916-024-03804-0"))
        }
        TextButton(
            onClick = {
                uriHandler.openUri("https://pubmed.ncbi.nlm.nih.gov/38217056/")
            },
            modifier = Modifier.testTag("research_details_scale")
        ) {
            Text(localize("量表与结局：IBS-SSS 0–500，下降≥50"))
        }
        TextButton(
            onClick = {
                uriHandler.openUri("https://www.backaswe.org/information-for-patients-diet-instructions")
            },
            modifier = Modifier.testTag("research_details_correction")
        ) {
            Text(localize("参考来源：BACKA 饮食建议；修正：优化药物治疗编号错误"))
        }
    }
}
