/*
 * Implements one callable task that does one of two jobs, chosen by mode. With mode 0 it may set
 * the active challenge day on a MutablePreferences. Otherwise it buckets DormeToEntity logs into
 * per-day averages and plots bloating, pain and gas over a 0–10 grid on a Canvas. It then adds a
 * legend and a summary table, and returns the final y so the caller can keep laying out below it.
 */
package app.challenge

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import androidx.datastore.preferences.core.MutablePreferences
import app.i18n.LanguageManager
import app.i18n.Localizer
import app.ui.settings.ChartSeries
import app.ui.settings.DayAverage
import app.ui.settings.PdfReportRenderer
import app.ui.settings.PdfReportRenderer.accentColor
import app.ui.settings.PdfReportRenderer.alertColor
import app.ui.settings.PdfReportRenderer.fillPaint
import app.ui.settings.PdfReportRenderer.mutedColor
import app.ui.settings.PdfReportRenderer.paleColor
import app.ui.settings.PdfReportRenderer.strokePaint
import app.ui.settings.PdfReportRenderer.subtitleColor
import app.ui.settings.PdfReportRenderer.textPaint
import app.ui.settings.PdfReportRenderer.titleColor
import app.ui.settings.PdfReportRenderer.whiteColor
import app.ui.settings.StatRow
import com.prirozo.app.data.local.entity.DormeToEntity
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlin.math.ceil

/**
 * The meaning of payload, days and receiver depends on mode; invoke casts them unchecked, so wrong
 * types for the chosen mode throw ClassCastException.
 */
class SymptomChartTask(
    private val payload: Serializable,
    private val days: Int,
    private val mode: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?): Any? {
        // mode 0 updates the active challenge day; any other mode draws the symptom trend page
        if (mode != 0) {
            val symptomLogs = payload as ArrayList<DormeToEntity>
            val canvas = receiver as Canvas
            var y = PdfReportRenderer.drawPageHeader(canvas, 2, Localizer.localize("\u75c7\u72b6\u8d8b\u52bf"))
            // Axis labels are month/day without padding, such as 3/7, in the resolved locale.
            val labelFormat = SimpleDateFormat("M/d", LanguageManager.resolveLocale())
            val dayStart = Calendar.getInstance()
            // Builds exactly days buckets, oldest first: each start is local midnight today moved
            // back days − 1 days, then forward by offset, so the last bucket is today. With days =
            // 7 on the 10th they cover the 4th to the 10th.
            val dayWindow = (0..<days).map { offset ->
                val startCal = Calendar.getInstance().apply {
                    timeInMillis = System.currentTimeMillis()
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                    add(Calendar.DAY_OF_YEAR, -(days - 1))
                }
                // Stepping by DAY_OF_YEAR keeps buckets on calendar-day boundaries even across a
                // 23- or 25-hour daylight-saving day.
                dayStart.timeInMillis = startCal.timeInMillis
                dayStart.add(Calendar.DAY_OF_YEAR, offset)
                val start = dayStart.timeInMillis
                dayStart.add(Calendar.DAY_OF_YEAR, 1)
                val end = dayStart.timeInMillis
                // Half-open range: a log stamped exactly at the next midnight belongs only to the
                // next bucket.
                val logs = symptomLogs.filter { it.date in start..<end }
                // A day without logs gets null averages, which the plotting treats as a gap, not
                // as zero.
                DayAverage(
                    label = labelFormat.format(Date(start)),
                    bloating = logs.takeIf { it.isNotEmpty() }?.map { it.bloating }?.average()?.toFloat(),
                    pain = logs.takeIf { it.isNotEmpty() }?.map { it.pain }?.average()?.toFloat(),
                    gas = logs.takeIf { it.isNotEmpty() }?.map { it.gas }?.average()?.toFloat(),
                )
            }
            val chartTop = y + 24f
            val chartHeight = 310f
            val chartLeft = 52f
            val chartWidth = 370f
            val gridStroke = strokePaint(0.8f, paleColor)
            val axisText = textPaint(8f, mutedColor)
            for (tick in 0..10 step 2) {
                // Values map linearly from 0 at the bottom to 10 at the top; tick 4 sits at
                // chartTop + 310 − 124 = chartTop + 186.
                val gridY = chartTop + chartHeight - tick / 10f * chartHeight
                canvas.drawLine(chartLeft, gridY, chartLeft + chartWidth, gridY, gridStroke)
                canvas.drawText(tick.toString(), chartLeft - 20f, gridY + 4f, axisText)
            }
            // maxOf throws on an empty list, so drawing mode needs days to be at least 1.
            val maxAxisLabelWidth = dayWindow.maxOf { axisText.measureText(it.label) }
            val maxVisibleLabels = (chartWidth / (maxAxisLabelWidth + 12f)).toInt().coerceAtLeast(2)
            // As many labels are shown as fit at the widest label width plus 12, with a minimum of
            // 2. Example: days = 30 with 20-wide labels gives 370 / 32 → 11, step = ceil(29 / 10)
            // = 3, so labels appear at indexes 0, 3, …, 27.
            val step = ceil((days - 1).toFloat() / (maxVisibleLabels - 1)).toInt().coerceAtLeast(1)
            dayWindow.forEachIndexed { index, day ->
                if (index % step == 0) {
                    // Days spread evenly from chartLeft to chartLeft + 370; with days = 7, index 3
                    // lands at 52 + 370·3/6 = 237. For a single day the divisor is clamped to 1,
                    // placing it at chartLeft.
                    val x = chartLeft + chartWidth * index / (days - 1).coerceAtLeast(1)
                    canvas.drawText(
                        day.label,
                        x - axisText.measureText(day.label) / 2f,
                        chartTop + chartHeight + 14f,
                        axisText,
                    )
                }
            }
            // Each series pairs a colour and a localized name with a getter into DayAverage, so
            // the plotting and legend loops treat all three alike.
            val series = arrayOf(
                ChartSeries(accentColor, Localizer.localize("\u8179\u80c0")) { it.bloating },
                ChartSeries(alertColor, Localizer.localize("\u8179\u75db")) { it.pain },
                ChartSeries(Color.parseColor("#7BC7CE"), Localizer.localize("\u6392\u6c14")) { it.gas },
            ).toList()
            series.forEach { current ->
                val path = Path()
                // started resets on each missing day, so the next value opens a new subpath with
                // moveTo and no line bridges the gap; a lone day between gaps shows only as a dot.
                var started = false
                dayWindow.forEachIndexed { index, day ->
                    val value = current.getter(day)
                    if (value == null) {
                        started = false
                    } else {
                        val x = chartLeft + chartWidth * index / (days - 1).coerceAtLeast(1)
                        val chartY = chartTop + chartHeight - value / 10f * chartHeight
                        if (!started) {
                            path.moveTo(x, chartY)
                            started = true
                        } else {
                            path.lineTo(x, chartY)
                        }
                    }
                }
                canvas.drawPath(
                    path,
                    Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        style = Paint.Style.STROKE
                        color = current.color
                        strokeWidth = 2f
                        strokeJoin = Paint.Join.ROUND
                        strokeCap = Paint.Cap.ROUND
                    },
                )
                val dotFill = fillPaint(current.color)
                val dotHighlight = fillPaint(whiteColor)
                // Dots go on top of the finished line; the white 3.5 circle under the 2.5 coloured
                // one leaves a thin white ring.
                dayWindow.forEachIndexed { index, day ->
                    val value = current.getter(day) ?: return@forEachIndexed
                    val x = chartLeft + chartWidth * index / (days - 1).coerceAtLeast(1)
                    val chartY = chartTop + chartHeight - value / 10f * chartHeight
                    canvas.drawCircle(x, chartY, 3.5f, dotHighlight)
                    canvas.drawCircle(x, chartY, 2.5f, dotFill)
                }
            }
            // Legend items run in series order: a 16×8 swatch, the name starting 22 after the
            // swatch start, and the next swatch 20 past the end of the name.
            var legendX = chartLeft
            val legendY = chartTop + chartHeight + 28f
            series.forEach { current ->
                canvas.drawRoundRect(
                    RectF(legendX, legendY - 6f, legendX + 16f, legendY + 2f),
                    2f,
                    2f,
                    fillPaint(current.color),
                )
                legendX += 22f
                val legendText = textPaint(9f, subtitleColor)
                canvas.drawText(current.name, legendX, legendY, legendText)
                legendX += legendText.measureText(current.name) + 20f
            }
            y = legendY + 40f
            canvas.drawLine(28f, y, 422f, y, strokePaint(0.8f, paleColor))
            y += 20f
            canvas.drawText(Localizer.localize("\u75c7\u72b6\u7edf\u8ba1\u6458\u8981"), 28f, y, textPaint(11f, titleColor, Typeface.BOLD))
            y += 22f
            // The summary covers every entry in symptomLogs, not only those inside the charted
            // window.
            val bloatingValues = symptomLogs.map { it.bloating }
            val painValues = symptomLogs.map { it.pain }
            val gasValues = symptomLogs.map { it.gas }
            // Each row holds the mean to one decimal, the maximum, and the count of values at or
            // above 5 passed to Localizer.localize; an empty list shows -- for mean and maximum.
            val summaryRows = arrayOf(
                StatRow(
                    Localizer.localize("\u8179\u80c0"),
                    if (bloatingValues.isEmpty()) "--" else "%.1f".format(bloatingValues.average()),
                    if (bloatingValues.isEmpty()) "--" else "%d".format(bloatingValues.maxOrNull()),
                    Localizer.localize("{0} \u6b21\u22655", bloatingValues.count { it >= 5f }),
                ),
                StatRow(
                    Localizer.localize("\u8179\u75db"),
                    if (painValues.isEmpty()) "--" else "%.1f".format(painValues.average()),
                    if (painValues.isEmpty()) "--" else "%d".format(painValues.maxOrNull()),
                    Localizer.localize("{0} \u6b21\u22655", painValues.count { it >= 5f }),
                ),
                StatRow(
                    Localizer.localize("\u6392\u6c14"),
                    if (gasValues.isEmpty()) "--" else "%.1f".format(gasValues.average()),
                    if (gasValues.isEmpty()) "--" else "%d".format(gasValues.maxOrNull()),
                    Localizer.localize("{0} \u6b21\u22655", gasValues.count { it >= 5f }),
                ),
            ).toList()
            // Each column starts where the previous one ends: 28 + 116 = 144, 144 + 68 = 212, 212
            // + 68 = 280, and the last ends at 422 like the divider above.
            val columnWidths = listOf(116f, 68f, 68f, 142f)
            val columnXs = listOf(28f, 144f, 212f, 280f)
            val tableText = textPaint(9f, mutedColor)
            // shared cursor, advanced by every table row drawn below
            val rowBaseline = Ref.FloatRef().apply { element = y }
            PdfReportRenderer.drawWrappedLines(
                baseline = rowBaseline,
                canvas = canvas,
                xPositions = columnXs,
                columnWidths = columnWidths,
                cells = listOf(
                    Localizer.localize("\u6307\u6807"),
                    Localizer.localize("\u5747\u503c"),
                    Localizer.localize("\u6700\u9ad8"),
                    Localizer.localize("\u9ad8\u503c\u6b21\u6570"),
                ),
                paint = tableText,
            )
            // Rows follow the fixed order bloating, pain, gas, and a null avg or max prints as --.
            summaryRows.forEach { row ->
                PdfReportRenderer.drawWrappedLines(
                    baseline = rowBaseline,
                    canvas = canvas,
                    xPositions = columnXs,
                    columnWidths = columnWidths,
                    cells = listOf(row.label, row.avg ?: "--", row.max ?: "--", row.count),
                    paint = textPaint(10f, titleColor),
                )
            }
            // The baseline after the last table row is returned so content can be placed below the
            // table.
            return rowBaseline.element
        }
        // In mode 0 the receiver is MutablePreferences, payload is the group id, and days is
        // reused as the day number.
        val preferences = receiver as MutablePreferences
        val groupId = payload as String
        // The day changes only when ChallengeStore.isPastElimination returns true and the stored
        // active group id equals groupId; otherwise the preferences stay untouched.
        if (ChallengeStore.isPastElimination(preferences)) {
            if (preferences[ChallengeStore.activeGroupIdKey] == groupId) {
                // Clamped to 1..7: days = 9 stores 7, and days = 0 stores 1.
                preferences[ChallengeStore.activeDayKey] = days.coerceIn(1, 7)
            }
        }
        return Unit
    }
}
