/*
 * Runs one of many unrelated jobs through a single one-argument callback, chosen by the integer
 * kind fixed when the object is built. The jobs include adding serialization descriptor elements,
 * substituting placeholders, writing shared state, building Compose lazy-list content, drawing on
 * a DrawScope and laying out PDF report pages. Each call casts both the incoming argument and the
 * captured value to the types its kind expects, so whoever creates the callback must pair kind and
 * captured value correctly and pass a matching argument. Kinds that only cause side effects return
 * Unit; the others return a string, offset, disposable, float or y position for the caller to use.
 */
package app.lazy

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import app.compose.ActionDisposable
import androidx.compose.ui.geometry.Offset
import app.data.payment.PaymentResult
import app.i18n.Localizer
import app.ui.auth.AuthColors
import app.ui.auth.blobOutlineA
import app.ui.auth.blobOutlineB
import app.ui.auth.buildPath
import app.ui.auth.OffsetCalculator
import app.ui.components.CheerFeedback
import app.ui.challenge.ListIndexLambda
import app.ui.food.ListItemContent
import app.ui.challenge.contentLambda
import app.ui.knowledge.ArticleListItems
import app.ui.onboarding.TextContent
import app.ui.recipes.RecipeCardContent
import app.ui.recipes.RecipeSheetLambdas
import app.ui.settings.AboutScreenItemContent
import app.ui.settings.AboutCopyrightText
import app.ui.settings.AboutScreenHeaderLambda
import app.ui.settings.AboutScreenLambdas
import app.ui.settings.InsetsDisposable
import app.ui.settings.PdfReportRenderer
import app.ui.settings.SwitchMapHolder
import app.ui.settings.SettingsLambdas
import androidx.compose.runtime.currentComposer
import app.data.ChallengeCatalog
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.KSerializer
import kotlin.math.roundToInt
import androidx.core.view.WindowInsetsControllerCompat
import com.prirozo.app.data.local.entity.BowelLogEntity
import com.prirozo.app.data.model.Recipe
import com.prirozo.app.data.model.RecipeIngredient
import com.prirozo.app.ui.challenge.ChallengeViewModel
import com.prirozo.app.ui.food.AIFoodQueryViewModel
import com.prirozo.app.ui.food.FoodSearchViewModel
import com.prirozo.app.ui.logging.MealDashboardViewModel
import com.prirozo.app.ui.onboarding.JourneyReminderViewModel
import com.prirozo.app.ui.settings.GutBrainTrainingViewModel
import diet.fodmap.ToleranceLevel
import diet.fodmap.UserItem
import kotlin.jvm.internal.Ref
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Single-argument callback shared by several screens; [kind] selects the behaviour
 * and [captured] holds the value the callback works on.
 */
class ChartLambda(
    @JvmField val captured: Any,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    /**
     * Dispatch happens on every call, with no state kept between calls. A kind paired with the
     * wrong captured type, or an argument of the wrong type, fails with a ClassCastException at
     * the first cast. Kinds 0 to 20 have their own branches, and every other value falls to the
     * final branch.
     */
    @OptIn(InternalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                // The argument is the builder that receives the named entries, and this branch
                // returns Unit.
                val builder = arg as ClassSerialDescriptorBuilder
                builder.element("type", String.serializer().descriptor)
                // The "value" entry is built from a name that wraps the captured object's name in
                // the Polymorphic prefix and angle brackets, with an empty descriptor array.
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + (captured as PolymorphicSerializer<*>).baseClass.simpleName + ">",
                        SerialKind.CONTEXTUAL,
                        *arrayOf<SerialDescriptor>(),
                    ),
                )
                Unit
            }
            1 -> {
                // The argument is a position, and the result is text joining the matching entry of
                // e with the text from the matching entry of f, separated by a colon and a space.
                val index = arg as Int
                val descriptor = captured as SerialDescriptor
                descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            // The builder adds no elements.
            2 -> Unit
            3 -> {
                val index = arg as Int
                // Works like kind 1, but the second part comes from calling h with the index
                // instead of reading an array.
                val descriptor = captured as SerialDescriptor
                descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            4 -> {
                val builder = arg as ClassSerialDescriptorBuilder
                val serializer = (captured as KSerializer<*>).descriptor
                // Three named entries are added in the fixed order first, second, third, each
                // paired with the descriptor of the captured serializer's a, b and c respectively.
                builder.element("first", serializer.getElementDescriptor(0))
                builder.element("second", serializer.getElementDescriptor(1))
                builder.element("third", serializer.getElementDescriptor(2))
                Unit
            }
            5 -> {
                // The captured ObjectRef is a shared holder, so the code that created it sees the
                // stored payment result once this callback has run.
                val result = arg as PaymentResult
                (captured as Ref.ObjectRef<PaymentResult>).element = result
                Unit
            }
            // Replaces a numbered placeholder with the matching argument, or keeps the placeholder text.
            6 -> {
                val match = arg as MatchResult
                // Group 1 must hold an integer, or parseInt throws NumberFormatException; a parsed
                // negative value falls outside the range and keeps the placeholder.
                val parsed = Integer.parseInt(match.groupValues[1])
                val values = captured as Array<Any?>
                // For example, with values [a, b], a group value of 1 gives b, while a group value
                // of 5, or a null at that slot, returns the whole matched text unchanged.
                val argument: Any? = if (parsed >= 0 && parsed < values.size) values[parsed] else null
                var text: String? = null
                if (argument != null) {
                    text = argument.toString()
                    if (text != null) {
                        return text
                    }
                }
                text = match.value
                text
            }
            // Draws the two background outlines, scaled from a 393 x 852 design frame.
            7 -> {
                val scope = arg as DrawScope
                val widthPx = scope.size.width
                val heightPx = scope.size.height
                // The frame counts as tall when height divided by width exceeds 1.7; for example,
                // 1080 x 2400 gives 2.22 and so is tall.
                val tall = if (heightPx / widthPx > 1.7f) 1 else 0
                // In the tall case the frame is stretched to fill both axes: at 1080 x 2400,
                // scaleX is 1080 / 393 = 2.748 and scaleY is 2400 / 852 = 2.817, with no offsets.
                val baseScale = heightPx / 852.0f
                val scaleX = if (tall != 0) widthPx / 393.0f else baseScale
                // Otherwise both axes share the height-based scale and the frame is pushed to the
                // right edge; at 1200 x 1600 the scale is 1.878 and offsetX is 1200 - 738.1 =
                // 461.9.
                val offsetX = if (tall != 0) 0.0f else widthPx - 393.0f * baseScale
                val scaleY = baseScale
                // Because baseScale is height / 852, this difference works out to zero, apart from
                // float rounding.
                val offsetY = if (tall != 0) 0.0f else heightPx - 852.0f * baseScale
                // The two calculators take their numbers in different orders and a mode of 0 or 1,
                // so the first outline gets the horizontal offset and the second gets the vertical
                // offset.
                val g1 = OffsetCalculator(scaleX, offsetX, scaleY, 0)
                val path = buildPath(blobOutlineA, g1 as (Float, Float) -> Offset)
                val c = captured as AuthColors
                // Both outlines are filled with the same blob colour from the captured AuthColors,
                // and the second is drawn over the first.
                scope.drawPath(path, c.blob)
                val g2 = OffsetCalculator(scaleX, scaleY, offsetY, 1)
                val path2 = buildPath(blobOutlineB, g2 as (Float, Float) -> Offset)
                scope.drawPath(path2, c.blob)
                Unit
            }
            8 -> {
                val foodId = arg as String
                (captured as ChallengeViewModel).selectFood(foodId)
                Unit
            }
            // The x offset is always zero; y comes from the current float value of textArmed
            // passed through l2.a_2.E, so each call reads the latest value.
            9 -> IntOffset(0, (captured as CheerFeedback).pullOffset.floatValue.roundToInt())
            10 -> {
                val viewModel = captured as AIFoodQueryViewModel
                // The screen-open call runs before the disposable is created, and the view model
                // is handed to that disposable with kind 3.
                viewModel.onScreenOpened()
                ActionDisposable(viewModel, 3)
            }
            11 -> {
                val category = arg as String
                (captured as FoodSearchViewModel).onCategorySelect(category)
                Unit
            }
            12 -> {
                val id = arg as String
                (captured as MealDashboardViewModel).deleteMeal(id)
                Unit
            }
            13 -> {
                val longValue = arg as Long
                (captured as MutableLongState).longValue = longValue
                Unit
            }
            14 -> {
                val mode = arg as String
                (captured as JourneyReminderViewModel).mode = mode
                Unit
            }
            15 -> {
                val scope = arg as LazyListScope
                val recipe = captured as Recipe
                // The order of the item and items calls sets the list order: two recipe cards, the
                // ingredients header and rows, the steps header and rows, then the optional tips
                // and the source page.
                scope.item { RecipeCardContent(recipe, 1)() }
                scope.item { RecipeCardContent(recipe, 2)() }
                scope.item { RecipeSheetLambdas.secondLambda.invoke(this, currentComposer, 0) }
                val ingredients: List<RecipeIngredient> = recipe.ingredients
                // With a null key, list positions act as item keys; ListIndexLambda supplies each
                // row's content type, and ListItemContent draws the row at each index.
                scope.items(
                    ingredients.size,
                    null,
                    ListIndexLambda(ingredients, 8),
                    contentLambda<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(-632812321, true, ListItemContent(ingredients, 1))),
                )
                scope.item { RecipeSheetLambdas.thirdLambda.invoke(this, currentComposer, 0) }
                // The steps list comes from passing recipe.steps through W1.r_2 before it is
                // counted, so its size, not the raw field, sets the number of step rows.
                val steps = recipe.steps.withIndex().toList()
                scope.items(
                    steps.size,
                    null,
                    ListIndexLambda(steps, 9),
                    contentLambda<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(-632812321, true, ListItemContent(steps, 2))),
                )
                // The tips header and tips card are added together or not at all, depending on the
                // result of s2.n_2.N0 for recipe.tips.
                if (!recipe.tips.isBlank()) {
                    scope.item { RecipeSheetLambdas.firstLambda.invoke(this, currentComposer, 0) }
                    scope.item { RecipeCardContent(recipe, 3)() }
                }
                val sourcePage = recipe.sourcePage
                // A null source page leaves the source item out of the list entirely.
                if (sourcePage != null) {
                    scope.item(content = composableLambdaInstance(-46968905, true, TextContent(sourcePage, 1)) as @Composable LazyItemScope.() -> Unit)
                }
                Unit
            }
            16 -> {
                val scope = arg as LazyListScope
                // Builds a fixed list of header, intro, two items bound to the captured Context
                // with variants 0 and 1, and footer, in that order.
                scope.item(content = AboutScreenHeaderLambda.content)
                scope.item(content = AboutScreenLambdas.infoCardItem)
                val context = captured as Context
                scope.item { AboutScreenItemContent(context, 0) }
                scope.item { AboutScreenItemContent(context, 1) }
                scope.item { AboutCopyrightText() }
            }
            // Saves the two current flags, clears both and hands the saved values to the disposable.
            17 -> {
                val controller = captured as WindowInsetsControllerCompat
                // Both values are read before either setter runs, so the disposable receives the
                // values from before the clear.
                val firstSavedFlag = controller.isAppearanceLightStatusBars
                val secondSavedFlag = controller.isAppearanceLightNavigationBars
                controller.isAppearanceLightStatusBars = false
                controller.isAppearanceLightNavigationBars = false
                InsetsDisposable(controller, firstSavedFlag, secondSavedFlag)
            }
            18 -> {
                val scope = arg as LazyListScope
                scope.item { SettingsLambdas.lambda3.invoke(currentComposer, 0) }
                // One row is added per catalog challenge after the header, and the captured
                // callback goes into every row's content.
                val challenges = ChallengeCatalog.breathingTechniques()
                val size = challenges.size
                val contentType = ListIndexLambda(challenges, 11)
                val callback = captured as (Any?) -> Any?
                scope.items(
                    size,
                    null,
                    contentType,
                    composableLambdaInstance(-632812321, true, ArticleListItems(1, callback, challenges)) as @Composable LazyItemScope.(Int) -> Unit,
                )
            }
            // Report page with the Bristol stool type distribution; returns the y position below the content.
            19 -> {
                val canvas = arg as Canvas
                val title = Localizer.localize("\u6392\u4fbf\u5206\u5e03")
                // The page header call returns the y coordinate where page content may begin, and
                // every later position is measured from it.
                val top = PdfReportRenderer.drawPageHeader(canvas, 3, title)
                val entries = captured as List<BowelLogEntity>
                // An empty log gives an average of zero, which the average label shows as "--" and
                // which the insight block never reads.
                val average: Float = if (entries.isEmpty()) {
                    0.0f
                } else {
                    entries.map { it.bristolType.toFloat() }.average().toFloat()
                }
                val idealCount = entries.count { it.bristolType in 3..4 }
                // Integer division truncates, so 5 ideal entries out of 7 give 500 / 7 = 71
                // percent.
                val idealPercent = if (entries.isEmpty()) 0 else (idealCount * 100) / entries.size
                val avgLabel = Localizer.localize("\u5e73\u5747 Bristol \u5206\u578b")
                val avgText = if (entries.isEmpty()) "--" else String.format("%.1f", average)
                val row1 = Triple(avgLabel, avgText, Localizer.localize("\u7406\u60f3\u8303\u56f4\uff1a3\u20134 \u578b"))
                val row2 = Triple(
                    Localizer.localize("\u7406\u60f3\u578b\u5360\u6bd4"),
                    "$idealPercent%",
                    Localizer.localize("{0} / {1} \u6b21", idealCount, entries.size),
                )
                val rows = listOf(row1, row2)
                // Both cards use the taller of the two measured heights so their bottoms line up.
                val cardH = rows.maxOf { PdfReportRenderer.cardHeight(it.first, it.second, it.third) }
                rows.forEachIndexed { idx, r ->
                    val x = idx * 203.0f + 28.0f
                    PdfReportRenderer.drawCard(canvas, RectF(x, top, x + 191.0f, top + cardH), r.first, r.second, r.third)
                }
                // Content resumes 30 units below the bottom of the cards.
                var y = cardH + 30.0f + top

                // Localized short names keyed by type number 1 to 7, shown after each bar label.
                val typeNames = mapOf(
                    Pair(1, Localizer.localize("\u786c\u5757\u72b6")),
                    Pair(2, Localizer.localize("\u786c\u7ed3\u5757")),
                    Pair(3, Localizer.localize("\u6709\u88c2\u7eb9")),
                    Pair(4, Localizer.localize("\u987a\u6ed1\u578b")),
                    Pair(5, Localizer.localize("\u67d4\u8f6f\u5757")),
                    Pair(6, Localizer.localize("\u7cca\u72b6")),
                    Pair(7, Localizer.localize("\u6c34\u6837")),
                )
                // Types 1 and 2 use the alert colour, 3 and 4 the accent colour and 5 to 7 the
                // warning colour, matching the three legend rows further down.
                val typeColors = mapOf(
                    Pair(1, PdfReportRenderer.alertColor),
                    Pair(2, PdfReportRenderer.alertColor),
                    Pair(3, PdfReportRenderer.accentColor),
                    Pair(4, PdfReportRenderer.accentColor),
                    Pair(5, PdfReportRenderer.warningColor),
                    Pair(6, PdfReportRenderer.warningColor),
                    Pair(7, PdfReportRenderer.warningColor),
                )

                canvas.drawText(
                    Localizer.localize("Bristol \u7caa\u4fbf\u5206\u578b\u5206\u5e03"),
                    28.0f,
                    y,
                    PdfReportRenderer.textPaint(12.0f, PdfReportRenderer.titleColor, 8),
                )
                y += 24.0f

                // Longest bar; at least 1 so the ratios never divide by zero.
                val maxCount = (1..7).maxOf { t -> entries.count { it.bristolType == t }.coerceAtLeast(1) }

                for (t in 1..7) {
                    val count = entries.count { it.bristolType == t }
                    // Bars are scaled to the most frequent type; with counts of 4 and 2 the ratios
                    // are 1.0 and 0.5, and with no entries every ratio is 0 over a maximum of 1.
                    val ratio = count.toFloat() / maxCount
                    val color = typeColors[t] ?: PdfReportRenderer.mutedColor
                    val appContext = Localizer.appContext
                    val typeLabel = Localizer.localize("\u7b2c {0} \u578b", t)
                    val typeName = typeNames[t] ?: ""
                    // drawBarRow returns the y coordinate below the row it drew, so the seven rows
                    // stack downward.
                    y = PdfReportRenderer.drawMetricRow(
                        canvas,
                        y,
                        "$typeLabel \u00b7 $typeName",
                        Localizer.localize("{0}\u6b21", count),
                        ratio,
                        color,
                    )
                }
                y += 16.0f
                // The divider spans x 28 to 422, the same width as the cards and text blocks.
                canvas.drawLine(28.0f, y, 422.0f, y, PdfReportRenderer.strokePaint(0.8f, PdfReportRenderer.paleColor, 255))
                y += 12.0f
                y = PdfReportRenderer.drawWrappedText(
                    canvas,
                    Localizer.localize("\u989c\u8272\u8bf4\u660e\uff1a"),
                    28.0f,
                    y,
                    394.0f,
                    PdfReportRenderer.textPaint(9.0f, PdfReportRenderer.subtitleColor, 12),
                )
                y += 6.0f
                val legendItems = listOf(
                    PdfReportRenderer.alertColor to Localizer.localize("1\u20132\u578b\uff08\u786c\uff09"),
                    PdfReportRenderer.accentColor to Localizer.localize("3\u20134\u578b\uff08\u7406\u60f3\uff09"),
                    PdfReportRenderer.warningColor to Localizer.localize("5\u20137\u578b\uff08\u8f6f/\u7a00\uff09"),
                )
                for ((color, text) in legendItems) {
                    // Each legend swatch is 14 by 10 units, starting 3 units below the current
                    // line, and its text starts at x 50 so that it ends at 422.
                    canvas.drawRoundRect(
                        RectF(28.0f, y + 3.0f, 42.0f, 13.0f + y),
                        3.0f,
                        3.0f,
                        PdfReportRenderer.fillPaint(color, 255),
                    )
                    // drawWrappedText returns the y coordinate below the wrapped text, and 6 more
                    // units separate the legend rows.
                    y = PdfReportRenderer.drawWrappedText(
                        canvas,
                        text,
                        50.0f,
                        y,
                        372.0f,
                        PdfReportRenderer.textPaint(9.0f, PdfReportRenderer.subtitleColor, 12),
                    ) + 6.0f
                }
                y += 30.0f
                // The insight paragraph appears only when the log has entries.
                if (entries.isNotEmpty()) {
                    y += 8.0f
                    val insight = when {
                        // The first matching branch wins, so 75 percent ideal with an average of
                        // 2.5 still gets the first message; the average checks apply only below 70
                        // percent.
                        idealPercent >= 70 -> Localizer.localize("\u2705 \u4f60\u7684\u6392\u4fbf\u4ee5\u7406\u60f3\u578b\u4e3a\u4e3b\uff083\u20134\u578b\uff09\uff0c\u80a0\u9053\u529f\u80fd\u826f\u597d\uff0c\u7ee7\u7eed\u4fdd\u6301\u4f4eFODMAP\u996e\u98df\u3002")
                        average < 3.0f -> Localizer.localize("\u26a0\ufe0f \u504f\u5411\u4fbf\u79d8\u578b\uff081\u20132\u578b\u8f83\u591a\uff09\uff0c\u53ef\u9002\u5f53\u589e\u52a0\u6c34\u5206\u6444\u5165\u548c\u4f4eFODMAP\u7ea4\u7ef4\u98df\u7269\u3002")
                        average > 5.0f -> Localizer.localize("\u26a0\ufe0f \u504f\u5411\u8179\u6cfb\u578b\uff085\u20137\u578b\u8f83\u591a\uff09\uff0c\u907f\u514d\u9ad8FODMAP\u98df\u7269\uff0c\u6ce8\u610f\u9910\u540e\u75c7\u72b6\u8bb0\u5f55\u3002")
                        else -> Localizer.localize("\ud83d\udca1 \u6392\u4fbf\u7c7b\u578b\u8f83\u5206\u6563\uff0c\u5efa\u8bae\u5173\u6ce8\u996e\u98df\u4e0e\u6392\u4fbf\u7684\u76f8\u5173\u6027\uff0c\u575a\u6301\u8bb0\u5f55\u4ee5\u627e\u51fa\u89c4\u5f8b\u3002")
                    }
                    val insightPaint = PdfReportRenderer.textPaint(10.0f, PdfReportRenderer.subtitleColor, 12)
                    // Each wrapped line of the insight advances y by a fixed 19 units.
                    for (line in PdfReportRenderer.splitLines(insight, insightPaint, 394.0f)) {
                        canvas.drawText(line, 28.0f, y, insightPaint)
                        y += 19.0f
                    }
                }
                // The returned y lets the caller know where this page's content ends.
                y
            }
            // Report page with the challenge tolerance results; returns the y position below the content.
            20 -> {
                val canvas = arg as Canvas
                // Same header call as kind 19, with page argument 6 instead of 3.
                val top = PdfReportRenderer.drawPageHeader(canvas, 6, Localizer.localize("\u6311\u6218\u7ed3\u8bba \u00b7 \u4e2a\u4eba\u8010\u53d7"))
                val results = captured as ArrayList<UserItem>
                // Only items that have a level count as tested; with none tested, the page shows
                // just an explanatory paragraph.
                val tested = results.filter { it.level != null }
                val bottom: Float
                if (tested.isEmpty()) {
                    var y = top + 22.0f
                    val paint = PdfReportRenderer.textPaint(11.0f, PdfReportRenderer.subtitleColor, 12)
                    for (line in PdfReportRenderer.splitLines(
                        Localizer.localize("\u5c1a\u672a\u5b8c\u6210 FODMAP \u6311\u6218\u6d4b\u8bd5\u3002\u5b8c\u6210\u6311\u6218\u671f\u3001\u9010\u7ec4\u6d4b\u8bd5\u540e\uff0c\u8fd9\u91cc\u4f1a\u5217\u51fa\u4f60\u5bf9\u6bcf\u7c7b FODMAP \u7684\u8010\u53d7\u7ed3\u8bba\uff08\u53ef\u4ee5\u5403 / \u53ef\u5c11\u91cf / \u5efa\u8bae\u907f\u5f00\uff09\u3002"),
                        paint,
                        394.0f,
                    )) {
                        canvas.drawText(line, 28.0f, y, paint)
                        y += 19.0f
                    }
                    bottom = y
                } else {
                    // The three counts are taken over all results; untested ones have a null level
                    // and fall into none of them.
                    val toleratedCount = results.count { it.level == ToleranceLevel.TOLERATED }
                    val partialCount = results.count { it.level == ToleranceLevel.PARTIAL_LOW }
                    val cautionCount = results.count {
                        val level = it.level
                        level != null && level.level >= 2
                    }

                    val summaryTop = top + 8.0f
                    val appContext = Localizer.appContext
                    // The summary line starts 8 units below the header, and the first item starts
                    // 24 units below the summary.
                    var y = PdfReportRenderer.drawWrappedText(
                        canvas,
                        Localizer.localize("\u53ef\u4ee5\u5403 {0} \u7c7b \u00b7 \u53ef\u5c11\u91cf {1} \u7c7b \u00b7 \u9700\u6ce8\u610f/\u907f\u5f00 {2} \u7c7b", toleratedCount, partialCount, cautionCount),
                        28.0f,
                        summaryTop,
                        394.0f,
                        PdfReportRenderer.textPaint(11.0f, PdfReportRenderer.subtitleColor, 12),
                    ) + 24.0f

                    // Every result is listed, including untested ones, which get the muted badge
                    // and no description.
                    for (result in results) {
                        val level = result.level
                        // -1 for untested, otherwise the branch number of the level.
                        val branch = if (level == null) -1 else SwitchMapHolder.`$SwitchMap$diet$fodmap$ToleranceLevel`[level.ordinal]
                        val badge: Pair<Int, String> = when (branch) {
                            -1 -> Pair(PdfReportRenderer.mutedColor, Localizer.localize("\u672a\u6d4b\u8bd5"))
                            1 -> Pair(PdfReportRenderer.accentColor, Localizer.localize("\u53ef\u4ee5\u5403"))
                            2 -> Pair(PdfReportRenderer.warningColor, Localizer.localize("\u53ef\u5c11\u91cf"))
                            3 -> Pair(PdfReportRenderer.warningColor, Localizer.localize("\u9700\u8c28\u614e"))
                            4 -> Pair(PdfReportRenderer.alertColor, Localizer.localize("\u5efa\u8bae\u907f\u5f00"))
                            else -> throw NoWhenBranchMatchedException()
                        }
                        val color = badge.first
                        val label = badge.second
                        val nameBottom = PdfReportRenderer.drawWrappedText(
                            canvas,
                            Localizer.localize(result.group.label),
                            28.0f,
                            y,
                            394.0f,
                            PdfReportRenderer.textPaint(12.5f, PdfReportRenderer.titleColor, 8),
                        ) + 6.0f
                        // The badge text uses the badge colour, while its background is the same
                        // colour filled at alpha 40 out of 255.
                        val badgePaint = PdfReportRenderer.textPaint(10.5f, color, 8)
                        val labelWidth = badgePaint.measureText(label)
                        // The pill is the label width plus 16 wide and the line height plus 8
                        // tall, giving 8 units of padding on each side and 4 above and below the
                        // text.
                        val badgeHeight = PdfReportRenderer.lineHeight(badgePaint) + 8.0f
                        canvas.drawRoundRect(
                            RectF(28.0f, nameBottom, labelWidth + 28.0f + 16.0f, nameBottom + badgeHeight),
                            8.0f,
                            8.0f,
                            PdfReportRenderer.fillPaint(color, 40),
                        )
                        // Text starts at x 36, 8 units inside the pill; ascent is negative, so
                        // subtracting it puts the baseline one ascent below the 4-unit top
                        // padding.
                        canvas.drawText(label, 36.0f, nameBottom + 4.0f - badgePaint.ascent(), badgePaint)
                        var next = badgeHeight + 8.0f + nameBottom
                        if (level != null) {
                            // Only tested results get the wrapped level description below the
                            // badge.
                            next = PdfReportRenderer.drawWrappedText(
                                canvas,
                                Localizer.localize(level.description, *emptyArray<Any>()),
                                28.0f,
                                next,
                                394.0f,
                                PdfReportRenderer.textPaint(10.0f, PdfReportRenderer.subtitleColor, 12),
                            )
                        }
                        // Each item is followed by 20 units of space before the next one.
                        y = next + 20.0f
                    }
                    val notePaint = PdfReportRenderer.textPaint(9.5f, PdfReportRenderer.mutedColor, 12)
                    // The closing note starts 4 units below the last item, and its bottom becomes
                    // the page's returned y.
                    bottom = PdfReportRenderer.drawWrappedText(
                        canvas,
                        Localizer.localize("\u300c\u73b0\u5728\u4e0d\u8010\u53d7\u300d\u2260\u300c\u6c38\u8fdc\u4e0d\u8010\u53d7\u300d\uff0c\u80a0\u9053\u4f1a\u53d8\u5316\uff0c6\u201312 \u4e2a\u6708\u540e\u53ef\u91cd\u65b0\u6d4b\u8bd5\u3002\u672c\u7ed3\u8bba\u4ec5\u4f9b\u53c2\u8003\uff0c\u91cd\u8981\u996e\u98df\u51b3\u7b56\u8bf7\u54a8\u8be2\u533b\u751f\u6216\u8425\u517b\u5e08\u3002"),
                        28.0f,
                        y + 4.0f,
                        394.0f,
                        notePaint,
                    )
                }
                // Both branches assign bottom, which is where this page's content ends.
                bottom
            }
            else -> {
                // Looks up the category's saved progress; a category missing from the map gives
                // 0f.
                val category = arg as String
                val progressRepository = (captured as GutBrainTrainingViewModel).progressRepository
                val value = progressRepository.loadProgress()[category] as Double?
                (value ?: 0.0).toFloat()
            }
        }
    }
}
