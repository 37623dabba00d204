/*
 * Draws two pages of a low FODMAP PDF report onto a Canvas, and in a third mode moves a stored
 * challenge to a chosen week and phase inside a MutablePreferences edit. ReportPageRenderer is a
 * single function object, and its kind field picks the mode when invoke runs. Kind 0 draws the
 * cover with stat cards, symptom bars, the compliance bar and a summary line. Kind 1 draws the
 * insights, the action list and the disclaimer, and any other kind performs the preference update.
 * The two public constructors pack different argument types into the same generic fields, so each
 * branch casts them back. The drawing branches return the Float y just below the last thing drawn,
 * while the preference branch returns Unit and reports success through a Ref.BooleanRef.
 */
package app.ui.settings

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import androidx.datastore.preferences.core.MutablePreferences
import app.challenge.ChallengeStore
import app.challenge.StoredChallengeState
import app.i18n.LanguageManager
import app.i18n.Localizer.localize
import com.prirozo.app.data.local.entity.BowelLogEntity
import com.prirozo.app.data.local.entity.MealLogEntity
import com.prirozo.app.data.local.entity.DormeToEntity
import java.io.Serializable
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * The fields mean different things per mode. For kinds 0 and 1, payload holds the meal logs,
 * symptomLogs the symptom list and extra the bowel logs. For kind 2, payload is the result flag,
 * symptomLogs the target phase string, extra the expected state and periodDays the target week.
 */
class ReportPageRenderer private constructor(
    val kind: Int,
    val payload: Any,
    val symptomLogs: Serializable,
    val extra: Any,
    val periodDays: Int
) : (Any?) -> Any? {

    /**
     * Used for both drawing modes, so kind must be 0 or 1 here. Any other value sends invoke to
     * the preference branch, where casting the receiver and fields throws ClassCastException.
     */
    constructor(
        mealLogs: List<MealLogEntity>,
        symptomLogs: ArrayList<DormeToEntity>,
        bowelLogs: List<BowelLogEntity>,
        periodDays: Int,
        kind: Int
    ) : this(kind, mealLogs, symptomLogs, bowelLogs, periodDays)

    /**
     * Always builds the kind 2 preference updater. The target phase is stored in symptomLogs,
     * which accepts it because String is Serializable, and the target week is stored in
     * periodDays.
     */
    constructor(
        result: Ref.BooleanRef,
        state: StoredChallengeState,
        targetWeek: Int,
        targetPhase: String
    ) : this(2, result, targetPhase, state, targetWeek)

    /**
     * The receiver must be a Canvas for kinds 0 and 1 and a MutablePreferences for any other kind;
     * a mismatched receiver fails at the first cast.
     */
    override fun invoke(receiver: Any?): Any? {
        return when (kind) {
            0 -> {
                val canvas = receiver as Canvas
                // w is the cover width used for the header band, whose gradient runs diagonally
                // from the top-left corner to (450, 150).
                val w = 450f

                // ---- 封面背景 ----
                val bgPaint = PdfReportRenderer.fillPaint(PdfReportRenderer.accentColor, 255)
                val shader = LinearGradient(
                    0f,
                    0f,
                    w,
                    150f,
                    PdfReportRenderer.accentColor,
                    PdfReportRenderer.darkAccentColor,
                    Shader.TileMode.CLAMP
                )
                bgPaint.shader = shader
                canvas.drawRect(0f, 0f, w, 150f, bgPaint)

                // 封面标题
                val coverTitlePaint = PdfReportRenderer.textPaint(24f, PdfReportRenderer.whiteColor, 8)
                canvas.drawText(localize("肠自在"), 28f, 60f, coverTitlePaint)
                val coverSubPaint =
                    PdfReportRenderer.textPaint(13f, android.graphics.Color.parseColor("#B8DEC9"), 12)
                canvas.drawText(localize("低 FODMAP 健康报告"), 28f, 92f, coverSubPaint)

                // 日期范围
                val coverDatePaint =
                    PdfReportRenderer.textPaint(9.5f, android.graphics.Color.parseColor("#B8DEC9"), 12)
                val sdf = SimpleDateFormat("yyyy.MM.dd", LanguageManager.resolveLocale())
                val endStr = sdf.format(Date())
                // The start is today's midnight moved back periodDays − 1 days, so the printed
                // range counts today; periodDays 7 gives a start six days before today and an end
                // of today.
                val startCal = Calendar.getInstance().apply {
                    timeInMillis = System.currentTimeMillis()
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                    add(Calendar.DAY_OF_YEAR, -(periodDays - 1))
                }
                canvas.drawText(
                    localize(
                        "报告周期：{0} — {1}  ({2} 天)",
                        sdf.format(Date(startCal.timeInMillis)),
                        endStr,
                        periodDays
                    ),
                    28f,
                    118f,
                    coverDatePaint
                )

                // ---- 数据卡片 ----
                val mealLogsData = payload as List<MealLogEntity>
                // These casts are unchecked for element types and rely on the first secondary
                // constructor having stored the three lists in this order.
                val symptomLogsData = symptomLogs as List<DormeToEntity>
                val bowelLogsData = extra as List<BowelLogEntity>

                val totalMeals = mealLogsData.size
                val greenMeals = mealLogsData.count { it.quickLevel == "low" }
                // Integer percentage that truncates: 7 low meals out of 9 gives 700 / 9 = 77, and
                // an empty meal list gives 0 instead of dividing by zero.
                val greenRate = if (totalMeals > 0) (greenMeals * 100 / totalMeals) else 0
                // Each average is 0 when there are no symptom logs; later text shows "--" or a
                // no-records message in that case instead of these zeros.
                val avgBloating =
                    if (symptomLogsData.isEmpty()) 0f else symptomLogsData.map { it.bloating.toFloat() }.average().toFloat()
                val avgPain =
                    if (symptomLogsData.isEmpty()) 0f else symptomLogsData.map { it.pain.toFloat() }.average().toFloat()
                val avgGas =
                    if (symptomLogsData.isEmpty()) 0f else symptomLogsData.map { it.gas.toFloat() }.average().toFloat()
                // The combined score is the plain mean of the three averages, e.g. 6, 3 and 3 give
                // 4.0.
                val avgSymptom = (avgBloating + avgPain + avgGas) / 3f
                val totalBowel = bowelLogsData.size

                var gridY = 180f
                val gridCardW = 191f
                val gridGap = 12f
                // Four (title, value, subtitle) triples are laid out two per row. Per-day rates
                // divide by periodDays as a Float, so 10 meals over 7 days prints 1.4.
                val gridRects = listOf(
                    Triple(
                        localize("餐食记录"),
                        localize("{0} 次", totalMeals),
                        localize("{0} 次/天", String.format("%.1f", totalMeals / periodDays.toFloat()))
                    ),
                    Triple(
                        localize("低 FODMAP 达标"),
                        greenRate.toString() + "%",
                        localize("{0} / {1} 次合格", greenMeals, totalMeals)
                    ),
                    Triple(
                        localize("症状记录"),
                        localize("{0} 次", symptomLogsData.size),
                        localize("共 {0} 天追踪", periodDays)
                    ),
                    Triple(
                        localize("排便记录"),
                        localize("{0} 次", totalBowel),
                        localize("{0} 次/天", String.format("%.1f", totalBowel / periodDays.toFloat()))
                    )
                )

                // 所有卡片使用最高卡片的高度
                val maxCardH = gridRects.maxOf { row -> PdfReportRenderer.cardHeight(row.first, row.second, row.third) }
                // The second row starts one card height plus a 12-unit gap below the first, so
                // both rows stay aligned even when one card's text needs more height.
                val sectionStartY = gridY + maxCardH + 12f
                // index % 2 picks the column and index < 2 the row. x is 28 for indices 0 and 2
                // and 28 + 191 + 12 = 231 for 1 and 3, so the right card ends exactly at 422.
                gridRects.forEachIndexed { index, row ->
                    val x = 28f + (index % 2) * (gridCardW + gridGap)
                    val y = if (index < 2) gridY else sectionStartY
                    val rect = RectF(x, y, x + gridCardW, y + maxCardH)
                    PdfReportRenderer.drawCard(canvas, rect, row.first, row.second, row.third)
                }

                // ---- 症状强度进度条 ----
                gridY = sectionStartY + maxCardH + 42f
                canvas.drawText(
                    localize("平均症状强度"),
                    28f,
                    gridY,
                    PdfReportRenderer.textPaint(12f, PdfReportRenderer.titleColor, 8)
                )
                gridY += 26f

                val symScores = listOf(
                    SymptomScore(localize("腹胀"), avgBloating),
                    SymptomScore(localize("腹痛"), avgPain),
                    SymptomScore(localize("排气"), avgGas)
                )
                // drawMetricRow returns the y for the next row, so the bars stack without fixed
                // offsets; value / 10 is the filled fraction, treating scores as 0 to 10.
                symScores.forEach { score ->
                    val label = score.label
                    val value = score.value
                    val scoreDisplay =
                        if (symptomLogsData.isEmpty()) {
                            "--"
                        } else {
                            String.format("%.1f", value)
                        }
                    // The branches are checked from the top: 7 and above uses alert, 4 up to 7
                    // uses warning, and below 4 uses the accent colour.
                    val color = when {
                        value >= 7 -> PdfReportRenderer.alertColor
                        value >= 4 -> PdfReportRenderer.warningColor
                        else -> PdfReportRenderer.accentColor
                    }
                    gridY = PdfReportRenderer.drawMetricRow(canvas, gridY, label, scoreDisplay, value / 10f, color)
                }

                // ---- 绿色食物比例 ----
                gridY += 22f
                canvas.drawText(
                    localize("低 FODMAP 饮食达标率"),
                    28f,
                    gridY,
                    PdfReportRenderer.textPaint(12f, PdfReportRenderer.titleColor, 8)
                )
                gridY += 24f

                val greenProg = greenRate / 100f
                // Compliance colours run the opposite way from symptoms: 80% or more uses accent,
                // 50 to 79 uses warning, and anything lower uses alert.
                val greenColor = when {
                    greenRate >= 80 -> PdfReportRenderer.accentColor
                    greenRate >= 50 -> PdfReportRenderer.warningColor
                    else -> PdfReportRenderer.alertColor
                }
                val progressLabel = ""
                val progressValueText = "$greenRate%"
                val barBottom = gridY + 12f
                // The pale track spans the full 394 units from 28 to 422 and is 12 high with
                // corners of radius 6.
                canvas.drawRoundRect(
                    RectF(28f, gridY, 422f, barBottom),
                    6f,
                    6f,
                    PdfReportRenderer.fillPaint(PdfReportRenderer.paleColor, 255)
                )
                // 填充部分至少保留两个圆角的宽度
                val barFillW = (greenProg.coerceIn(0f, 1f) * 394f).let { if (it < 2 * 6f) 2 * 6f else it }
                // Fill width is the rate times 394 with a floor of 12, so 0% still draws a 12-wide
                // rounded stub and 50% draws 197.
                canvas.drawRoundRect(
                    RectF(28f, gridY, barFillW + 28f, barBottom),
                    6f,
                    6f,
                    PdfReportRenderer.fillPaint(greenColor, 255)
                )
                if (progressLabel.isNotBlank()) {
                    canvas.drawText(
                        progressLabel,
                        28f,
                        gridY - 5f,
                        PdfReportRenderer.textPaint(9f, PdfReportRenderer.subtitleColor, 12)
                    )
                }
                if (progressValueText.isNotBlank()) {
                    val progressValuePaint = PdfReportRenderer.textPaint(9f, PdfReportRenderer.titleColor, 8)
                    // Right-aligns the percentage so its end sits at x 422, 5 units above the bar.
                    canvas.drawText(
                        progressValueText,
                        422f - progressValuePaint.measureText(progressValueText),
                        gridY - 5f,
                        progressValuePaint
                    )
                }

                gridY += 28f
                // The divider sits 10 below the advanced y, and the summary baseline sits 22 below
                // the divider.
                val dividerY = gridY + 10f
                canvas.drawLine(28f, dividerY, 422f, dividerY, PdfReportRenderer.strokePaint(1f, PdfReportRenderer.paleColor, 255))
                gridY = dividerY + 22f

                // ---- 综述 ----
                val avgScore = avgSymptom
                // Each band includes its upper bound: 2.0 counts as mild, 5.0 as moderate and 7.0
                // as heavier, and anything above 7 falls to the last message.
                val summary = when {
                    avgScore <= 2f -> localize("症状轻微，整体状态良好")
                    avgScore <= 5f -> localize("症状中等，继续坚持低 FODMAP 饮食")
                    avgScore <= 7f -> localize("症状较重，建议回顾近期饮食记录")
                    else -> localize("症状明显，请考虑咨询消化科医生")
                }
                // Without symptom logs the averages are zero, so a no-records line is shown
                // instead of the mild-symptoms text those zeros would select.
                val fullComment = if (symptomLogsData.isEmpty()) {
                    localize("暂无症状记录")
                } else {
                    localize("综合症状均值：{0}/10 · {1}", String.format("%.1f", avgScore), summary)
                }
                val summaryPaint = PdfReportRenderer.textPaint(10f, PdfReportRenderer.subtitleColor, 12)
                val commentLines = PdfReportRenderer.splitLines(fullComment, summaryPaint, 422f - 28f)
                var cy = gridY
                commentLines.forEach { line ->
                    canvas.drawText(line, 28f, cy, summaryPaint)
                    cy += 16f
                }
                // The returned y is one line step below the last summary line's baseline, not that
                // baseline itself.
                cy
            }

            1 -> {
                val canvas = receiver as Canvas
                // drawPageHeader draws the page header and returns the y where this page's content
                // starts.
                var y = PdfReportRenderer.drawPageHeader(canvas, 5, localize("总结与建议"))

                // 个性化洞察标题
                val insightTitlePaint = PdfReportRenderer.textPaint(13f, PdfReportRenderer.titleColor, 8)
                canvas.drawText(localize("个性化洞察"), 28f, y, insightTitlePaint)
                y += 26f

                // Insights are collected as strings first, so the box height can be computed from
                // the wrapped line count before anything is drawn.
                val insights = mutableListOf<String>()
                // Same unchecked casts and field order as the cover branch.
                val symptomLogsData = symptomLogs as List<DormeToEntity>
                val mealLogsData = payload as List<MealLogEntity>
                val bowelLogsData = extra as List<BowelLogEntity>

                val total = mealLogsData.size
                val green = mealLogsData.count { it.quickLevel == "low" }
                val rate = if (total > 0) green * 100 / total else 0
                val avgB =
                    if (symptomLogsData.isEmpty()) 0f else symptomLogsData.map { it.bloating.toFloat() }.average().toFloat()
                val avgP =
                    if (symptomLogsData.isEmpty()) 0f else symptomLogsData.map { it.pain.toFloat() }.average().toFloat()
                val avgG =
                    if (symptomLogsData.isEmpty()) 0f else symptomLogsData.map { it.gas.toFloat() }.average().toFloat()
                val bowelAvg =
                    if (bowelLogsData.isEmpty()) 0f else bowelLogsData.map { it.bristolType.toFloat() }.average().toFloat()
                // Counts distinct day buckets by dividing each date by the milliseconds in a day,
                // so several symptom logs in one bucket count once; bowel and meal logs are not
                // counted.
                val daysActive = symptomLogsData.map { it.date / (1000L * 60 * 60 * 24) }.distinct().size
                val expectedDays = periodDays

                when {
                    // The thresholds use integer arithmetic. For 30 days, 24 or more active days
                    // is the top tier and 15 to 23 the middle one; for 7 days the cut points are 5
                    // and 3.
                    daysActive >= expectedDays * 8 / 10 -> insights.add(
                        localize("✅ 记录坚持度优秀！过去 {0} 天中有 {1} 天有症状记录，数据质量高。", periodDays, daysActive)
                    )

                    daysActive >= expectedDays / 2 -> insights.add(
                        localize("📊 已记录 {0} / {1} 天，继续坚持可获得更准确的分析。", daysActive, periodDays)
                    )

                    else -> insights.add(
                        localize("💡 过去 {0} 天仅有 {1} 天记录，建议每天至少记录一次症状以提高分析准确性。", periodDays, daysActive)
                    )
                }
                when {
                    rate >= 80 -> insights.add(localize("🥗 低 FODMAP 饮食达标率 {0}%，非常出色！这是症状改善的关键因素。", rate))
                    rate >= 50 -> insights.add(
                        localize("🍽 低 FODMAP 达标率 {0}%，还有提升空间，重点关注外出就餐和加工食品。", rate)
                    )

                    // Only reached with at least one meal, so an empty meal list adds no
                    // compliance insight at all.
                    total > 0 -> insights.add(
                        localize("⚠️ 低 FODMAP 达标率仅 {0}%，建议回顾高风险餐食并逐步调整食材选择。", rate)
                    )
                }

                val avgScore = (avgB + avgP + avgG) / 3f
                // Above 5 every score shares one message here, unlike the cover summary, which
                // splits again at 7.
                if (symptomLogsData.isEmpty()) insights.add(localize("暂无症状记录"))
                else when {
                    avgScore <= 2f -> insights.add(localize("🌟 综合症状均值 {0}/10，身体反应良好！继续当前的饮食方案。", String.format("%.1f", avgScore)))
                    avgScore <= 5f -> insights.add(
                        localize("📈 综合症状均值 {0}/10，处于中等水平。关注高分天的餐食记录找到触发规律。", String.format("%.1f", avgScore))
                    )

                    else -> insights.add(
                        localize("🔍 综合症状均值 {0}/10，较高。建议严格执行排除期饮食，并咨询医生排查其他因素。", String.format("%.1f", avgScore))
                    )
                }

                val triggers = listOf(
                    Pair(localize("腹胀"), avgB),
                    Pair(localize("腹痛"), avgP),
                    Pair(localize("排气"), avgG)
                )
                // maxByOrNull keeps the first of equal values, so a tie goes to bloating, then
                // pain. With no symptom logs all values are 0 and the 4 threshold adds nothing.
                val mostSevere = triggers.maxByOrNull { p -> p.second }
                if (mostSevere != null && mostSevere.second >= 4f) {
                    insights.add(
                        localize("🎯 {0}是本周期最突出的症状（均值 {1}/10），可重点排查相关 FODMAP 食物。", mostSevere.first, String.format("%.1f", mostSevere.second))
                    )
                }

                // Bristol-type averages: below 3 adds the hard message and above 5 the loose one,
                // while 3 to 5 inclusive adds the normal one; e.g. 2.5 is hard and 5.0 normal.
                if (bowelLogsData.isNotEmpty()) {
                    when {
                        bowelAvg < 3 -> insights.add(
                            localize("💧 排便偏硬（均值 {0} 型），建议每天摄入足够水分（2L+），并尝试低FODMAP燕麦。", String.format("%.1f", bowelAvg))
                        )

                        bowelAvg > 5 -> insights.add(
                            localize("🌊 排便偏稀（均值 {0} 型），注意减少高渗透性FODMAP（乳糖/果糖/多元醇）。", String.format("%.1f", bowelAvg))
                        )

                        else -> insights.add(localize("✅ 排便类型接近理想（均值 {0} 型），肠道状态良好。", String.format("%.1f", bowelAvg)))
                    }
                }

                val insightPaint = PdfReportRenderer.textPaint(10f, PdfReportRenderer.subtitleColor, 12)
                // Each insight wraps to 366 units, which is the column minus 14 of padding on each
                // side, and all lines are flattened into one list to size the box.
                val wrappedInsights = insights.flatMap { insight ->
                    PdfReportRenderer.splitLines(insight, insightPaint, 422f - 28f - 14f * 2)
                }
                // Box height is 19 per wrapped line plus 14 of padding at top and bottom, so 6
                // lines give 142.
                val insightBoxH = wrappedInsights.size * 19f + 14f * 2
                val infoRect =
                    RectF(
                        28f,
                        y,
                        422f,
                        y + insightBoxH
                    )
                // The fill is drawn before the outline so the border stays on top.
                canvas.drawRoundRect(infoRect, 12f, 12f, PdfReportRenderer.fillPaint(PdfReportRenderer.mintColor, 80))
                canvas.drawRoundRect(infoRect, 12f, 12f, PdfReportRenderer.strokePaint(0.8f, PdfReportRenderer.accentColor, 60))

                // The first baseline is the 14 padding plus 13 below the box top; lines then step
                // 19, matching the height formula.
                var iy = y + 14f + 13f
                wrappedInsights.forEach { wrappedLine ->
                    canvas.drawText(wrappedLine, 28f + 14f, iy, insightPaint)
                    iy += 19f
                }
                // Moves past the box plus a 30-unit gap before the next heading.
                y += insightBoxH + 30f

                // ---- 下一步建议 ----
                canvas.drawText(
                    localize("下一步行动建议"),
                    28f,
                    y,
                    PdfReportRenderer.textPaint(13f, PdfReportRenderer.titleColor, 8)
                )
                y += 22f

                // At most five actions can be added (three conditional, one unconditional and one
                // more conditional), so take(5) keeps all of them.
                val actions = mutableListOf<String>()
                // Added exactly when the record insight above fell into its lowest tier, since
                // both use the same half-period integer threshold.
                if (daysActive < expectedDays / 2) actions.add(localize("每天在固定时间（如晚餐后）记录症状，仅需 1 分钟"))
                if (rate < 70) actions.add(localize("使用「食物查询」功能，出门前确认食材的 FODMAP 等级"))
                // This action requires actual symptom logs, because an empty list gives a zero
                // average.
                if (symptomLogsData.isNotEmpty() && avgScore >= 4) actions.add(localize("尝试「食谱」功能，选择与你当前阶段匹配的低 FODMAP 食谱"))
                actions.add(localize("坚持 8 周计划，周期越长数据越准确，分析越个性化"))
                if (bowelLogsData.isEmpty()) actions.add(localize("补充排便记录，这是发现肠道规律的重要维度"))

                // The numeral sits at x 28 and the text at 54, wrapped to 368 units. Continuation
                // lines step 18 and each action then adds 14, so a two-line action advances 50.
                actions.take(5).forEachIndexed { i, action ->
                    canvas.drawText("${i + 1}.", 28f, y, PdfReportRenderer.textPaint(9f, PdfReportRenderer.accentColor, 8))
                    val actionPaint = PdfReportRenderer.textPaint(10f, PdfReportRenderer.titleColor, 12)
                    val wrappedActionLines = PdfReportRenderer.splitLines(action, actionPaint, 422f - 28f - 26f)
                    wrappedActionLines.forEachIndexed { lineIndex, actionLine ->
                        canvas.drawText(actionLine, 28f + 26f, y + lineIndex * 18f, actionPaint)
                    }
                    y += wrappedActionLines.size * 18f + 14f
                }

                // 医疗免责声明框
                y += 22f
                // The three disclaimer sentences are joined with newlines and wrapped together
                // into one list of lines.
                val disclaimerText =
                    listOf(
                        localize("本报告基于用户自主记录的数据，由 App 算法自动生成，不构成任何医疗诊断、治疗或健康建议。"),
                        localize("低 FODMAP 饮食方案应在注册营养师或消化科医生的指导下进行。"),
                        localize("如出现便血、持续腹痛、非自愿体重下降等警示症状，请立即就医。")
                    ).joinToString("\n")
                val discPaint = PdfReportRenderer.textPaint(9f, android.graphics.Color.parseColor("#8B3030"), 12)
                val discLines = PdfReportRenderer.splitLines(disclaimerText, discPaint, 422f - 28f - 12f * 2)
                // Height is a 20-unit heading row plus 12 of padding top and bottom plus 16 per
                // wrapped line, so 5 lines give 124.
                val discH = 20f + 12f * 2 + discLines.size * 16f
                val discBg = RectF(
                    28f,
                    y,
                    422f,
                    y + discH
                )
                canvas.drawRoundRect(discBg, 10f, 10f, PdfReportRenderer.fillPaint(android.graphics.Color.parseColor("#FFF0F0"), 255))
                canvas.drawRoundRect(discBg, 10f, 10f, PdfReportRenderer.strokePaint(0.8f, PdfReportRenderer.alertColor, 80))
                // The heading baseline is 24 below the box top, and body lines start 20 lower.
                var disclY = y + 12f + 12f
                canvas.drawText(localize("⚕️ 重要声明"), 28f + 12f, disclY, PdfReportRenderer.textPaint(10f, PdfReportRenderer.alertColor, 8))
                disclY += 20f
                discLines.forEach { line ->
                    canvas.drawText(line, 28f + 12f, disclY, discPaint)
                    disclY += 16f
                }
                // Returns the disclaimer box's bottom edge as the page's final y.
                y + discH
            }
            else -> {
                // All reads and writes go through prefs. The outcome is true only when the phase
                // was written, and it is handed back through the BooleanRef held in payload.
                val prefs = receiver as MutablePreferences
                var restoredAnyValue = false
                val state = extra as StoredChallengeState
                val expectedWeek = state.week
                val nowMs = System.currentTimeMillis()
                val zone = ZoneId.systemDefault()
                val expectedPhase = state.phase
                val targetPhase = symptomLogs as String
                val targetWeek = periodDays
                // A missing week reads as 1 and a missing start date as 0; the 0 fails the started
                // check below, so nothing is written.
                val current = prefs[ChallengeStore.currentWeekKey] ?: 1
                // resolvePhase combines the stored week with the optional stored phase, and its
                // result is what gets compared with state.phase.
                val existingPhase = ChallengeStore.resolvePhase(current, prefs[ChallengeStore.currentPhaseKey])
                val startMs = prefs[ChallengeStore.startDateMsKey] ?: 0L

                // 仅当存储的状态仍与调用方看到的状态一致时才切换
                if (startMs > 0L && current == expectedWeek && existingPhase == expectedPhase) {
                    // The target week must lie in buildWeekRange(current), and the phase must be
                    // among those visiblePhases returns for that week and the current phase;
                    // otherwise the flag stays false.
                    val range = ChallengeStore.buildWeekRange(current)
                    if (targetWeek in range && targetPhase in ChallengeStore.visiblePhases(targetWeek, existingPhase)) {
                        // The week base and week key are written only when the week actually
                        // changes; picking another phase in the same week writes just the phase
                        // key.
                        if (targetWeek != current) {
                            val baseMs = prefs[ChallengeStore.weekBaseMsKey]
                            val baseWeek = ChallengeStore.weeksSince(baseMs ?: startMs, nowMs, zone)
                            // Skips rewriting the base when weeksSince, measured from the saved
                            // base or else the start date, already yields targetWeek; a null
                            // result always forces a rewrite.
                            if (baseWeek == null || targetWeek != baseWeek) {
                                // The new base is today's start of day in the system zone minus
                                // targetWeek − 1 weeks; targetWeek 3 puts it 14 days before
                                // today's midnight.
                                prefs[ChallengeStore.weekBaseMsKey] = Instant.ofEpochMilli(nowMs).atZone(zone).toLocalDate()
                                    .minusWeeks((targetWeek - 1).toLong()).atStartOfDay(zone).toInstant().toEpochMilli()
                            }
                            prefs[ChallengeStore.currentWeekKey] = targetWeek
                        }
                        // The phase is written whenever the checks pass, even when it equals the
                        // stored value.
                        prefs[ChallengeStore.currentPhaseKey] = targetPhase
                        restoredAnyValue = true
                    }
                }
                (payload as Ref.BooleanRef).element = restoredAnyValue
                // Unit is returned because the outcome travels through the BooleanRef, which is
                // set to false whenever any check fails.
                Unit
            }
        }
    }

}

/** One bar of the average symptom section on the cover page. */
private data class SymptomScore(val label: String, val value: Float)
