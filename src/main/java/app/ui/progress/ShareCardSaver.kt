/*
 * Renders the progress summary into an 800 by 500 off-screen bitmap and passes it on for sharing.
 * save reads the progress state once and draws everything on Dispatchers.Default with a single
 * Paint. That Paint's style, color, typeface and size are reassigned before each element, so every
 * drawing step must set the properties it relies on. drawShareCard draws each of the three stat
 * cells with that shared Paint. shareProgressCard then runs a file step on the IO dispatcher,
 * followed by a step on the main dispatcher.
 */
package app.ui.progress

import android.content.Context
import java.io.File
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import androidx.compose.runtime.State
import app.i18n.LanguageManager
import com.prirozo.app.i18n.localize
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Share-card bitmap builder.
 *
 * Draws the progress summary card using Canvas + Paint off the main thread, then shares it:
 *  1. Rounded background + colored title bar + date
 *  2. Three stat cells (meals / FODMAP compliance / avg severity)
 *  3. Week-over-week trend (if data is available)
 *  4. Bottom brand tagline and footer
 *
 * Bitmap is 800x500 at ARGB_8888.
 */
class ShareCardSaver(
    private val context: Context,
    private val accentColor: Int,
    private val backgroundColor: Int,
    private val cardColor: Int,
    private val mutedColor: Int,
    private val fallbackColor: Int,
    private val progressState: State<ProgressUiState>,
) {
    /**
     * Must be called from a coroutine; the caller's dispatcher is only used again for the final
     * shareProgressCard call.
     */
    suspend fun save() {
        val bitmap = withContext(Dispatchers.Default) {
            // Reading the state once keeps all three cells and the trend line consistent, even if
            // the state changes while drawing.
            val state = progressState.value
            val width = 800
            val height = 500
            // Despite its name, this is the Bitmap itself; it is the value returned from the
            // withContext block.
            val canvas = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val c = Canvas(canvas)
            val p = Paint(Paint.ANTI_ALIAS_FLAG)

            // Background
            p.color = cardColor
            c.drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), 32f, 32f, p)

            // Top color banner
            p.color = accentColor
            c.drawRoundRect(RectF(0f, 0f, width.toFloat(), 96f), 32f, 32f, p)
            // The plain rect spans y 40 to 96 and covers the banner's lower rounded corners, so
            // only its top corners stay round and they match the card's corners.
            c.drawRect(RectF(0f, 40f, width.toFloat(), 96f), p)

            // Title
            val boldTypeface = Typeface.create("sans-serif", Typeface.BOLD)
            p.color = Color.WHITE
            p.typeface = boldTypeface
            p.textSize = 22f
            c.drawText(localize(""), 28f, 60f, p)

            // Date
            p.typeface = Typeface.DEFAULT
            p.textSize = 14f
            val df = SimpleDateFormat("", LanguageManager.resolveLocale())
            val dateText = df.format(Date())
            val dw = p.measureText(dateText)
            // Right-aligns the date: x = 800 - width - 24, so the text ends 24 px from the right
            // edge.
            c.drawText(dateText, width - dw - 24f, 60f, p)

            // ── Stat blocks ──
            val cardW = 220f
            val gap = 20f
            // The three cells are centered horizontally
            val startX = (width - (gap * 2 + cardW * 3)) / 2f

            // Card 1: meals
            val mealsVal = state.totalMealLogs.toString()
            val mealsLabel = localize("")
            drawShareCard(
                p = p,
                backgroundColor = backgroundColor,
                c = c,
                boldTypeface = boldTypeface,
                fallbackColor = fallbackColor,
                cardX = startX,
                value = mealsVal,
                unit = localize(""),
                label = mealsLabel,
                accentColor = accentColor,
            )

            // Card 2: compliance
            val compliance = state.fodmapCompliance
            // The compliance fraction is scaled and truncated, for example 0.876 becomes "87"; a
            // null value shows "--" with no unit and the fallback color.
            val compValue = compliance?.let { "${(it * 100).toInt()}" } ?: "--"
            val compUnit = if (compliance != null) "%" else ""
            val compColor = if (compliance != null) {
                when {
                    // The thresholds are inclusive: a value of 0.8 gets the accent color, 0.65
                    // gets orange, and anything below 0.5 gets red.
                    compliance >= 0.8f -> accentColor
                    compliance >= 0.5f -> Color.rgb(255, 183, 77)
                    else -> Color.rgb(239, 83, 80)
                }
            } else {
                fallbackColor
            }
            drawShareCard(p, backgroundColor, c, boldTypeface, fallbackColor,
                startX + cardW + gap, compValue, compUnit, localize(""), compColor)

            // Card 3: avg severity
            val avgScore = if (state.thisWeek.sampleCount > 0) {
                val s = state.thisWeek
                (s.bloating + s.pain + s.gas) / 3.0
            } else null
            val scoreVal = avgScore?.let { String.format("", it) } ?: "--"
            val scoreColor = when {
                avgScore == null -> fallbackColor
                avgScore <= 3 -> accentColor
                avgScore <= 6 -> Color.rgb(255, 183, 77)
                else -> Color.rgb(239, 83, 80)
            }
            drawShareCard(p, backgroundColor, c, boldTypeface, fallbackColor,
                startX + (cardW + gap) * 2, scoreVal, "/10", localize("本周症状均值"), scoreColor)

            // ── Weekly trend line ──
            val trendDelta = if (state.thisWeek.sampleCount > 0 && state.lastWeek.sampleCount > 0) {
                val tBloat = state.thisWeek.bloating
                val lBloat = state.lastWeek.bloating
                tBloat - lBloat
            } else null
            if (trendDelta != null) {
                val weekTrend = when {
                    trendDelta < -0.5 -> localize("较上周改善 ✓")
                    trendDelta > 0.5 -> localize("较上周略有加重 ↑")
                    else -> localize("与上周持平 →")
                }
                val trendColor = when {
                    trendDelta < -0.5 -> accentColor
                    trendDelta > 0.5 -> Color.rgb(239, 83, 80)
                    else -> fallbackColor
                }
                p.typeface = Typeface.DEFAULT
                p.color = trendColor
                p.textSize = 16f
                val tw = p.measureText(weekTrend)
                // The line is centered horizontally at baseline 262, just below the stat cells,
                // which end at y 234.
                c.drawText(weekTrend, (width - tw) / 2f, 262f, p)
            }

            // ── Divider line ──
            p.color = (accentColor and 0x00FFFFFF) or 0x33000000
            // STROKE applies only to this line; the tagline step switches back to FILL so that its
            // text is filled rather than outlined.
            p.style = Paint.Style.STROKE
            p.strokeWidth = 1f
            // With a height of 500, the divider sits at y 422, between the trend line and the
            // tagline at 454.
            val divY = height - 78f
            c.drawLine(28f, divY, width - 28f, divY, p)

            // ── Tagline ──
            p.style = Paint.Style.FILL
            p.typeface = Typeface.DEFAULT
            p.color = mutedColor
            p.textSize = 16f
            val tagline = localize("坚持低 FODMAP，肠道终会好起来  💪")
            val tw = p.measureText(tagline)
            c.drawText(tagline, (width - tw) / 2f, height - 46f, p)

            // ── Footer ──
            p.color = (accentColor and 0x00FFFFFF) or 0x55000000
            // The footer uses the accent at alpha 0x55, stronger than the divider, and starts at a
            // fixed x of 642 instead of a measured right alignment.
            p.textSize = 12f
            c.drawText(localize(""), width - 158f, height - 22f, p)

            canvas
        }

        // This runs after the bitmap is complete; shareProgressCard switches dispatchers itself.
        shareProgressCard(context, bitmap)
    }
}

/** One 220 x 110 stat cell at cardX: the value (with its unit) over the label. */
private fun drawShareCard(
    p: Paint,
    backgroundColor: Int,
    c: Canvas,
    boldTypeface: Typeface,
    fallbackColor: Int,
    cardX: Float,
    value: String,
    unit: String,
    label: String,
    accentColor: Int,
) {
    // FILL is set here because the shared Paint may still carry the style of an earlier step.
    p.style = Paint.Style.FILL
    p.color = backgroundColor
    // Each cell spans y 124 to 234, which places it below the banner that ends at 96.
    c.drawRoundRect(RectF(cardX, 124f, cardX + 220f, 234f), 20f, 20f, p)
    p.typeface = boldTypeface
    p.color = accentColor
    p.textSize = 36f
    c.drawText(value, cardX + 20f, 178f, p)
    // The width is measured while the 36 px bold settings are still active, so the unit starts 4
    // px after the value actually drawn; moving this line below the typeface change would misplace
    // the unit.
    val vw = p.measureText(value)
    p.typeface = Typeface.DEFAULT
    p.textSize = 16f
    c.drawText(unit, cardX + 24f + vw, 178f, p)
    // The label always uses fallbackColor; the accentColor parameter carries each cell's own value
    // color.
    p.color = fallbackColor
    p.textSize = 14f
    c.drawText(label, cardX + 20f, 212f, p)
}

/** Writes the card to the cache as PNG and opens the share sheet through the app's FileProvider. */
@Suppress("UNCHECKED_CAST")
suspend fun shareProgressCard(context: Context, bitmap: Bitmap) {
    // The file name is fixed, so each share overwrites the previous image in the cache directory.
    val file = File(context.cacheDir, "progress_share.png")
    // The two blocks run in sequence: the main-dispatcher block built from context and file starts
    // only after the IO block built from file and bitmap returns.
    withContext(Dispatchers.IO, BitmapPngSaver(file, bitmap, null) as suspend CoroutineScope.() -> Any?)
    withContext(Dispatchers.Main, ShareProgressImage(context, file, null) as suspend CoroutineScope.() -> Any?)
}
