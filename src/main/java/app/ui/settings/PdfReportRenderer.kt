/*
 * ExportHealthReportScreen follows the export view model's state: it shows a spinner while the
 * report is generating, save and share buttons once a file exists, and a failure view on error;
 * everything sits inside a PdfReport membership gate. Saving goes through a CreateDocument
 * launcher whose callback holds the current file. PdfReportRenderer is a stateless set of Canvas
 * drawing helpers for fixed-width PDF pages: paints, StaticLayout text wrapping, a page header,
 * metric bars, cards and table rows. drawPdfPage runs a page's body twice, first to measure its
 * height and then to draw it, and adds the disclaimer at the bottom. The height helpers repeat the
 * paints and wrap widths of their drawing counterparts, so a change to one must be made in the
 * other.
 */
package app.ui.settings

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.text.StaticLayout
import android.text.TextPaint
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.i18n.localize
import android.net.Uri
import app.challenge.NavGraphLambda
import app.ui.components.MembershipGate
import app.ui.components.PaywallReason
import com.prirozo.app.ui.components.MembershipGateViewModel
import com.prirozo.app.ui.settings.ExportHealthReportViewModel

import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.max

/**
 * The health report export: members generate the PDF (ExportReportAction), then save it to a
 * chosen place or share it (ExportReportButtons); a failure shows ExportFailureContent. Non-members
 * get the PdfReport upgrade card of MembershipGate only.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExportHealthReportScreen(
    onBack: () -> Unit,
    onUpgrade: (() -> Unit)?,
    viewModel: ExportHealthReportViewModel = hiltViewModel(),
    gateViewModel: MembershipGateViewModel = hiltViewModel(),
) {
    // Each new export state recomposes the screen, and the when block below chooses the UI from
    // it.
    val state by viewModel.exportState.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // This is null unless the state is FileSuccess, so the launcher callback has no file until
    // generation succeeds.
    val file = (state as? FileSuccess)?.file
    // Remembered on file, scope and context, so the callback is rebuilt once a FileSuccess brings a
    // new file; NavGraphLambda kind 6 saves that file to the picked Uri.
    @Suppress("UNCHECKED_CAST")
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.CreateDocument("application/pdf"),
        remember(file, scope, context) { NavGraphLambda(file, scope, context, 6) } as (Uri?) -> Unit,
    )
    Scaffold(
        modifier = Modifier.testTag("export_health_report"),
        topBar = {
            TopAppBar(
                title = { Text(localize("健康报告导出")) },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, localize("返回")) } },
            )
        },
    ) { innerPadding ->
        Column(
            Modifier.padding(innerPadding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // onUpgrade may be null, and the wrapping lambda then does nothing; the preview and
            // export controls are the gated content for the PdfReport reason.
            MembershipGate(localize("健康报告导出"), { onUpgrade?.invoke() }, Modifier, PaywallReason.PdfReport, gateViewModel) {
                ExportReportPreviewContent()
                // Loading shows only a spinner; FileSuccess and ExportError are matched as their
                // own types, and any other state falls through to the generate action.
                when (val current = state) {
                    is ExportState.Loading -> CircularProgressIndicator()
                    is FileSuccess -> ExportReportButtons(current, launcher, context, viewModel).Content()
                    is ExportError -> ExportFailureContent(current, viewModel)
                    // The first commit's export button (ScreenLambda 8) generates the report.
                    else -> ScreenLambda(8, remember(viewModel) { ExportReportAction(1, viewModel) }).invoke(currentComposer, 0)
                }
            }
        }
    }
}

/**
 * No field changes after initialisation, and each helper builds a new Paint on every call, so a
 * caller can change a returned Paint without affecting other draws.
 */
object PdfReportRenderer {
    /**
     * The page width is in PDF points (1/72 inch), and every page built by drawPdfPage uses it.
     */
    private const val PAGE_WIDTH = 450
    const val pageWidth = PAGE_WIDTH
    private const val MARGIN = 28f
    /**
     * This is the width left between the two margins: 450 − 2 × 28 = 394.
     */
    private const val CONTENT_WIDTH = PAGE_WIDTH - MARGIN * 2

    val accentColor = Color.parseColor("#456655")
    val darkAccentColor = Color.parseColor("#395A4A")
    val mintColor = Color.parseColor("#C6EBD6")
    private val lightTealColor = Color.parseColor("#AAE4EB")
    val alertColor = Color.parseColor("#FA746F")
    val warningColor = Color.parseColor("#FFB74D")
    val titleColor = Color.parseColor("#2E3432")
    val subtitleColor = Color.parseColor("#5A605E")
    private val lightGrayColor = Color.parseColor("#E2E8E5")
    val mutedColor = Color.parseColor("#9BA5A2")
    val whiteColor = Color.WHITE
    val paleColor = Color.parseColor("#E8EDEB")

    /**
     * A weight of 12 has bit 4 set and gives the regular face, while 8 does not and gives bold;
     * the callers below use these two values to tell labels from emphasised text.
     */
    fun textPaint(size: Float, color: Int, weight: Int = 12): Paint {
        // Bit 4 set selects the regular typeface, otherwise bold
        val isBold = (weight and 4) == 0
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // Requested sizes are scaled by 1.4, so asking for 10f gives a text size of 14.
            textSize = size * 1.4f
            this.color = color
            typeface = if (isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }

    /**
     * alpha is set after color, so it replaces the alpha channel of the given color.
     */
    fun strokePaint(width: Float, color: Int, alpha: Int = 255): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = width
            this.color = color
            this.alpha = alpha
        }
    }

    fun fillPaint(color: Int, alpha: Int = 255): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            this.color = color
            this.alpha = alpha
        }
    }

    fun splitLines(text: String, paint: Paint, maxWidth: Float): List<String> {
        // Empty text gives no lines, so drawWrappedText draws nothing and returns y unchanged, and
        // the height helpers add nothing for it.
        if (text.isEmpty()) return emptyList()
        // The width is floored at 1 so that StaticLayout always gets a positive width; each line
        // is cut from the layout's start and end offsets and then trimmed, which drops the spaces
        // or newline at the break.
        return StaticLayout.Builder.obtain(
            text,
            0,
            text.length,
            TextPaint(paint),
            maxWidth.toInt().coerceAtLeast(1)
        )
            .setIncludePad(false)
            .setBreakStrategy(android.text.Layout.BREAK_STRATEGY_SIMPLE)
            .setHyphenationFrequency(android.text.Layout.HYPHENATION_FREQUENCY_NONE)
            .build()
            .let { layout ->
                (0 until layout.lineCount).map { index ->
                    text.substring(layout.getLineStart(index), layout.getLineEnd(index))
                        .trim()
                }
            }
    }

    fun drawWrappedText(
        canvas: Canvas,
        text: String,
        x: Float,
        y: Float,
        maxWidth: Float,
        paint: Paint
    ): Float {
        var nextY = y
        // y is the top of the first line: subtracting the negative ascent moves down to the
        // baseline, and each later line drops by one lineHeight.
        splitLines(text, paint, maxWidth).forEachIndexed { index, line ->
            canvas.drawText(line, x, nextY - paint.ascent() + index * lineHeight(paint), paint)
        }
        // The return value is the bottom of the block; for example, three lines at lineHeight 16
        // starting at y 100 end at 148.
        return nextY + splitLines(text, paint, maxWidth).size * lineHeight(paint)
    }

    /**
     * Lines are spaced at least 3 more than the text size, even when the font's own spacing is
     * smaller.
     */
    fun lineHeight(paint: Paint): Float = maxOf(paint.fontSpacing, paint.textSize + 3f)

    /**
     * This must match the text, paint and width that drawPdfPage uses for the disclaimer: 10
     * above, then the wrapped lines, then 14 below.
     */
    fun disclaimerHeight(): Float {
        val paint = textPaint(7.5f, mutedColor, 12)
        return 10f + splitLines(
            localize("本报告由安康 App 自动生成，仅供参考，不构成医疗建议。如有症状请咨询医生。"),
            paint,
            CONTENT_WIDTH
        ).size * lineHeight(paint) + 14f
    }

    /**
     * The band is 46 high for the brand line, plus the wrapped title, plus 14 below it; the value
     * returned, 34 lower, is where body content starts.
     */
    fun drawPageHeader(canvas: Canvas, pageNumber: Int, title: String): Float {
        val headerPaint = textPaint(13f, titleColor, 8)
        val headerHeight = 46f + splitLines(title, headerPaint, CONTENT_WIDTH).size * lineHeight(headerPaint) + 14f
        canvas.drawRect(0f, 0f, PAGE_WIDTH.toFloat(), headerHeight, fillPaint(mintColor, 180))
        canvas.drawText(localize("安康 · 健康报告"), MARGIN, 29f, textPaint(10f, accentColor, 8))
        // The page number fills the {0} placeholder.
        val pageText = localize("第 {0} 页 / 共 6 页", pageNumber)
        val pagePaint = textPaint(9f, subtitleColor, 12)
        // The text is right-aligned by subtracting its measured width from the right margin.
        canvas.drawText(pageText, PAGE_WIDTH - MARGIN - pagePaint.measureText(pageText), 29f, pagePaint)
        drawWrappedText(canvas, title, MARGIN, 46f, CONTENT_WIDTH, headerPaint)
        return headerHeight + 34f
    }

    fun drawMetricRow(canvas: Canvas, y: Float, title: String, value: String, progress: Float, color: Int): Float {
        val titlePaint = textPaint(9f, subtitleColor, 12)
        val valuePaint = textPaint(9f, titleColor, 8)
        // The value column takes its measured width plus 1, capped at half the content (197), and
        // the title wraps in the space left after a 12 gap.
        val valueWidth = minOf(CONTENT_WIDTH / 2, valuePaint.measureText(value) + 1f)
        val titleBottom = drawWrappedText(canvas, title, MARGIN, y, CONTENT_WIDTH - valueWidth - 12f, titlePaint)
        val valueBottom = drawWrappedText(canvas, value, PAGE_WIDTH - MARGIN - valueWidth, y, valueWidth, valuePaint)
        // The bar starts 5 below whichever column wrapped further down.
        val nextY = maxOf(titleBottom, valueBottom) + 5f
        canvas.drawRoundRect(RectF(MARGIN, nextY, PAGE_WIDTH - MARGIN, nextY + 10f), 5f, 5f, fillPaint(paleColor, 255))
        // A progress of 0 or less leaves only the pale track; otherwise progress is clamped to 1
        // and the fill is at least 10 wide, so a small value still shows a rounded pill; for
        // example, 0.5 gives a width of 197.
        if (progress > 0f) {
            val width = CONTENT_WIDTH * progress.coerceIn(0f, 1f)
            canvas.drawRoundRect(RectF(MARGIN, nextY, MARGIN + maxOf(10f, width), nextY + 10f), 5f, 5f, fillPaint(color, 255))
        }
        // This moves past the 10-high bar plus 14 of spacing.
        return nextY + 24f
    }

    fun drawCard(
        canvas: Canvas,
        rect: RectF,
        title: String,
        value: String,
        subtitle: String
    ) {
        // The translucent fill (alpha 110) and the faint outline (alpha 60) share the 12 corner
        // radius.
        canvas.drawRoundRect(rect, 12f, 12f, fillPaint(mintColor, 110))
        val title2Paint = textPaint(22f, accentColor, 8)
        val title1Paint = textPaint(9f, subtitleColor, 12)
        val subPaint = textPaint(8f, mutedColor, 12)
        canvas.drawRoundRect(rect, 12f, 12f, strokePaint(0.6f, accentColor, 60))
        // Text is stacked from 12 below the top, with the value in the large face first, then the
        // title and subtitle, and every line centered horizontally.
        var y = rect.top + 12f
        for ((text, paint) in listOf(
            value to title2Paint,
            title to title1Paint,
            subtitle to subPaint)) {
            splitLines(text, paint, rect.width() - 24f).forEach { line ->
                canvas.drawText(line, rect.centerX() - paint.measureText(line) / 2f, y - paint.ascent(), paint)
                y += lineHeight(paint)
            }
        }
    }

    /**
     * This must stay in step with drawCard and assumes a card width of half the content less a 12
     * gap, (394 − 12) / 2 = 191, with text wrapped 24 narrower at 167 and 12 of padding at top and
     * bottom; a card drawn at another width may not fit this height.
     */
    fun cardHeight(title: String, value: String, subtitle: String): Float {
        val titlePaint = textPaint(22f, accentColor, 8)
        val title2Paint = textPaint(9f, subtitleColor, 12)
        val subPaint = textPaint(8f, mutedColor, 12)
        return 24f + listOf(value to titlePaint, title to title2Paint, subtitle to subPaint)
            .sumOf { (text, paint) -> (splitLines(text, paint, (CONTENT_WIDTH - 12f) / 2f - 24f).size * lineHeight(paint)).toDouble() }
            .toFloat()
    }

    fun drawWrappedLines(
        baseline: Ref.FloatRef,
        canvas: Canvas,
        xPositions: List<Float>,
        columnWidths: List<Float>,
        cells: List<String>,
        paint: Paint
    ) {
        // cells must be non-empty, since max() throws on an empty list. Each cell is wrapped 10
        // narrower than its column.
        val heights = cells.mapIndexed { index, value ->
            drawWrappedText(canvas, value, xPositions[index], baseline.element, columnWidths[index] - 10f, paint)
        }
        // The shared baseline moves to the bottom of the deepest cell plus 8, so the next row
        // starts below the tallest wrapped cell; xPositions and columnWidths need an entry for
        // every cell.
        baseline.element = heights.max() + 8f
    }

    fun drawPdfPage(
        document: PdfDocument,
        pageNumber: Int,
        bodyHeight: (Canvas) -> Float
    ) {
        // The body runs once on a bare Canvas only to learn its height and again on the page
        // canvas, so the lambda must draw the same content from the same starting point both
        // times.
        val measure = Canvas()
        val bodyHeightValue = bodyHeight(measure) + 24f
        val naturalHeight = ceil(disclaimerHeight() + bodyHeightValue)
        // Pages are at least 360 tall; for example, a body of 200, plus 24, plus a 40 disclaimer
        // gives 264, which is raised to 360.
        val pageHeight = max(naturalHeight, 360f)
        val pageInfo = PdfDocument.PageInfo.Builder(PAGE_WIDTH, pageHeight.toInt(), pageNumber).create()
        val page = document.startPage(pageInfo)
        page.canvas.drawColor(Color.WHITE)
        bodyHeight(page.canvas)
        // The disclaimer is pinned to the bottom of the page, so on a page raised to the minimum
        // height the extra space sits above it.
        val disclaimerTop = pageHeight - disclaimerHeight()
        page.canvas.drawLine(MARGIN, disclaimerTop, PAGE_WIDTH - MARGIN, disclaimerTop, strokePaint(0.8f, paleColor, 255))
        drawWrappedText(
            page.canvas,
            localize("本报告由安康 App 自动生成，仅供参考，不构成医疗建议。如有症状请咨询医生。"),
            MARGIN,
            disclaimerTop + 10f,
            CONTENT_WIDTH,
            textPaint(7.5f, mutedColor, 12)
        )
        // Each page must be finished before the next startPage call on the same document.
        document.finishPage(page)
    }

}
