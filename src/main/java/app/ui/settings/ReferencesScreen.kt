/*
 * Builds the settings page that lists the sources behind the app's content. references() returns
 * six Reference records in order, each holding a category, title, summary, the features it applies
 * to and one or more RefLink label–URL pairs. ReferenceCard draws one record inside a full-width
 * rounded Surface. ReferencesScreen wraps the page in a Scaffold whose top bar and body come from
 * composable lambdas built elsewhere in the package. Display text goes through Localizer.localize,
 * while URLs and the "PubMed" label are passed as they are.
 */
package app.ui.settings

import androidx.compose.runtime.internal.rememberComposableLambda
import android.content.Context
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

@Composable
fun ReferenceCard(reference: Reference) {
    // LocalContext.current can only be read while composing, so the Context is captured here and
    // passed down to the card body as a plain value.
    val context: Context = LocalContext.current
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(24.dp),
        color = MaterialTheme.colorScheme.surfaceContainerLowest
    ) {
        // ReferenceCardContent(reference, context) builds the body, which is then invoked at once
        // inside the Surface's content slot. This makes it a child of the Surface, with the 24 dp
        // corners and the lowest container colour.
        ReferenceCardContent(reference, context)()
    }
}

/**
 * onBack is handed only to the top bar lambda, so the back action is wired there and nowhere else
 * in this function.
 */
@Composable
fun ReferencesScreen(onBack: () -> Unit) {
    // The top bar is a remembered composable lambda built from ScreenLambda(21, onBack) and cast
    // to the composable slot type. The body forwards the Scaffold's innerPadding, the current
    // composer and the value 0 to SettingsComposables2.lambda6. That lambda is where the padding
    // has to be applied to keep content clear of the top bar.
    Scaffold(
        topBar = rememberComposableLambda(1210598243, true, ScreenLambda(21, onBack)) as Any as @Composable () -> Unit,
        content = { innerPadding -> SettingsComposables2.lambda6.invoke(innerPadding, currentComposer, 0) }
    )
}

/**
 * Builds a new list on every call. index runs 1 to 6 in list order but is stored apart from the
 * list position, so a new entry needs its index set by hand. Each shown entry carries one or two
 * links.
 */
fun references(): List<Reference> = listOf(
    Reference(
        index = 1,
        category = Localizer.localize("饮食体系"),
        title = Localizer.localize("Monash University · 低 FODMAP 饮食"),
        summary = Localizer.localize("低 FODMAP 饮食法的发明与官方研究机构，是本 App 整个饮食框架的来源。"),
        appliesTo = Localizer.localize("低 FODMAP 食物清单 · 排除 / 挑战 / 个性化三阶段 ·「查食物」模块"),
        links = listOf(
            RefLink(Localizer.localize("官方知识库"), "https://www.monashfodmap.com/"),
            RefLink(Localizer.localize("三阶段饮食法"), "https://www.monashfodmap.com/3_step_fodmap_diet/")
        )
    ),
    Reference(
        index = 2,
        category = Localizer.localize("诊断标准"),
        title = Localizer.localize("Rome IV 标准 · The Rome Foundation"),
        summary = Localizer.localize("国际通用的肠易激综合征（IBS）诊断与分型标准，IBS-C / IBS-D 等亚型即源于此。"),
        appliesTo = Localizer.localize("IBS 特征匹配度 · 排便亚型分型 · 红旗症状清单"),
        links = listOf(
            RefLink(
                Localizer.localize("官方标准页"),
                "https://theromefoundation.org/rome-iv/rome-iv-criteria/"
            )
        )
    ),
    Reference(
        index = 3,
        category = Localizer.localize("评估工具"),
        title = Localizer.localize("布里斯托大便分类法 · Lewis & Heaton, 1997"),
        summary = Localizer.localize("国际通用的排便形态分型工具。原始验证文献：Stool form scale as a useful guide to intestinal transit time. Scand J Gastroenterol. 1997;32(9):920–924."),
        appliesTo = Localizer.localize("排便记录 · 排便类型分布图（布里斯托分型）"),
        links = listOf(
            RefLink(
                "PubMed",
                "https://pubmed.ncbi.nlm.nih.gov/9299672/"
            )
        )
    ),
    Reference(
        index = 4,
        category = Localizer.localize("研究证据"),
        title = Localizer.localize("猕猴桃改善便秘 · 国际多中心随机对照试验, 2023"),
        summary = Localizer.localize("Gearry R, Fukudo S, Barbara G, et al. Consumption of 2 Green Kiwifruits Daily Improves Constipation and Abdominal Comfort. Am J Gastroenterol. 2023;118(6):1058–1068. App 内「每天 2 个猕猴桃有助改善排便频率」即引用此研究。"),
        appliesTo = Localizer.localize("便秘型（IBS-C）饮食建议"),
        links = listOf(
            RefLink(
                Localizer.localize("期刊正文"),
                "https://journals.lww.com/ajg/fulltext/2023/06000/consumption_of_2_green_kiwifruits_daily_improves.26.aspx"
            ),
            RefLink(
                "PubMed",
                "https://pubmed.ncbi.nlm.nih.gov/37126812/"
            )
        )
    ),
    Reference(
        index = 5,
        category = Localizer.localize("临床指南"),
        title = Localizer.localize("ACG 临床指南：IBS 管理, 2021"),
        summary = Localizer.localize("美国胃肠病学会（ACG）首个 IBS 管理指南，明确建议对 IBS 患者试用低 FODMAP 饮食、可溶性纤维等干预，并对薄荷油用于缓解 IBS 症状给出推荐。"),
        appliesTo = Localizer.localize("症状评分建议 · 可溶性纤维 / 每日饮水 ≥1.5L 建议 · 6–8 周方案 · 周报总结"),
        links = listOf(
            RefLink(
                Localizer.localize("期刊正文"),
                "https://journals.lww.com/ajg/fulltext/2021/01000/acg_clinical_guideline__management_of_irritable.11.aspx"
            ),
            RefLink(
                "PubMed",
                "https://pubmed.ncbi.nlm.nih.gov/33315591/"
            )
        )
    ),
    Reference(
        index = 6,
        category = Localizer.localize("研究证据"),
        title = Localizer.localize("薄荷油缓解 IBS 症状 · meta 分析, 2019"),
        summary = Localizer.localize("Alammar N, Wang L, Saberi B, et al. The impact of peppermint oil on the irritable bowel syndrome: a meta-analysis of the pooled clinical data. BMC Complement Altern Med. 2019;19(1):21. 汇总 12 项随机对照试验、835 名患者，结果显示薄荷油在改善 IBS 整体症状与腹痛方面优于安慰剂。"),
        appliesTo = Localizer.localize("腹泻型（IBS-D）饮食建议"),
        links = listOf(
            RefLink(
                Localizer.localize("期刊正文"),
                "https://www.ncbi.nlm.nih.gov/pmc/articles/PMC6337770/"
            ),
            RefLink(
                "PubMed",
                "https://pubmed.ncbi.nlm.nih.gov/30654773/"
            )
        )
    )
)
