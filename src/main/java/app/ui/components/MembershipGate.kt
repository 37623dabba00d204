/*
 * Renders a membership paywall as an inline card or a dialog sheet, with its text, icons, badge
 * and colors chosen per PaywallReason. D2MembershipGateCard builds those values, fades and slides
 * itself in through gateEntrance, and lays a floating orb with a breathing halo over the card's
 * top-left corner. The card body comes from MembershipGateCard, which writes the measured header
 * height into shared state that positions the body text. D2MembershipGateSheet keeps its dialog
 * composed until the fade-out finishes. MembershipGate reads the view model's isMember state and
 * shows either the upgrade card or the gated content.
 */
package app.ui.components

import android.animation.ValueAnimator
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.EaseOutBack
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import app.i18n.Localizer
import com.prirozo.app.ui.components.MembershipGateViewModel

/**
 * The same instance is used for the card's shadow and for its Surface, so the shadow follows the
 * card's outline.
 */
internal val cardShape = CornerCutoutShape()

/** The gate card's upgrade button. */
internal val UpgradeButtonShape = RoundedCornerShape(18.dp)

val orbSizes = CornerRadiiShape(listOf(28f to 26f, 24f to 28f, 28f to 24f, 24f to 28f))

/**
 * Both control points keep y at or below 1, so the curve rises steeply early and settles without
 * overshoot. gateEntrance uses it whenever overshoot is false.
 */
val gateEasing = CubicBezierEasing(0.2f, 0.8f, 0.2f, 1.0f)

/**
 * reduceMotion defaults to true when the system reports animators as disabled, which skips the
 * entrance animations and the halo. If label contains a count such as "n / m", that count replaces
 * the default badge text.
 */
@Composable
fun D2MembershipGateCard(
    scenario: PaywallReason,
    onUpgrade: () -> Unit,
    modifier: Modifier = Modifier,
    onDismiss: (() -> Unit)? = null,
    label: String? = null,
    centered: Boolean = true,
    reduceMotion: Boolean = !ValueAnimator.areAnimatorsEnabled()
) {
    // Both this when and the icon one below are expressions with no else branch, so a new
    // PaywallReason value will not compile until it is handled in each.
    val copy = when (scenario) {
        // Each GateCopy gets three localized strings and three feature pairs as positional
        // arguments. Some branches pass one or two more strings, and GateCopy's own handling
        // applies where they are omitted.
        PaywallReason.Generic -> GateCopy(
            Localizer.localize("\u4f1a\u5458\u4e13\u4eab"),
            Localizer.localize("\u89e3\u9501\u66f4\u591a\u80a0\u9053\u5065\u5eb7\u7ba1\u7406\u529f\u80fd"),
            Localizer.localize("\u4f1a\u5458\u53ef\u7ee7\u7eed\u4f7f\u7528\u4e13\u5c5e\u5206\u6790\u4e0e\u5185\u5bb9\uff0c\u5df2\u6709\u8bb0\u5f55\u4f1a\u7ee7\u7eed\u4fdd\u7559\u3002"),
            listOf(
                Localizer.localize("\u4e2a\u6027\u5316\u5206\u6790") to Localizer.localize("\u7ed3\u5408\u4f60\u7684\u8bb0\u5f55\u4e0e\u9636\u6bb5"),
                Localizer.localize("\u66f4\u591a\u5b9e\u7528\u5185\u5bb9") to Localizer.localize("\u6309\u9700\u89e3\u9501\u4f1a\u5458\u6743\u76ca"),
                Localizer.localize("\u6301\u7eed\u8bb0\u5f55") to Localizer.localize("\u9010\u6b65\u79ef\u7d2f\u4e2a\u4eba\u8d8b\u52bf")
            )
        )
        // Passes a fourth string after the feature pairs. The Generic, DeepFoodAnalysis,
        // MealAnalysis, PdfReport and GutBrainTraining branches pass none.
        PaywallReason.PhotoQuota -> GateCopy(
            Localizer.localize("\u514d\u8d39\u6b21\u6570\u7528\u5b8c"),
            Localizer.localize("\u4eca\u5929\u7684\u514d\u8d39\u62cd\u7167\u8bc6\u522b\u6b21\u6570\u5df2\u7528\u5b8c"),
            Localizer.localize("\u5347\u7ea7\u4f1a\u5458\uff0c\u7ee7\u7eed\u8bc6\u522b\u98df\u7269\u4e0e FODMAP \u98ce\u9669\u3002"),
            listOf(
                Localizer.localize("\u66f4\u9ad8\u8bc6\u522b\u989d\u5ea6") to Localizer.localize("\u6bcf\u5929\u8bc6\u522b\u66f4\u591a\u9910\u98df"),
                Localizer.localize("\u6df1\u5ea6 FODMAP \u89e3\u8bfb") to Localizer.localize("\u7ed3\u5408\u5f53\u524d\u8c03\u7406\u9636\u6bb5"),
                Localizer.localize("\u66ff\u4ee3\u4e0e\u4efd\u91cf\u5efa\u8bae") to Localizer.localize("\u627e\u5230\u66f4\u7a33\u59a5\u7684\u5403\u6cd5")
            ),
            Localizer.localize("\u5347\u7ea7\u4f1a\u5458\u7ee7\u7eed\u4f7f\u7528")
        )
        PaywallReason.DeepFoodAnalysis -> GateCopy(
            Localizer.localize("\u4f1a\u5458\u4e13\u4eab"),
            Localizer.localize("\u7ee7\u7eed\u770b\u61c2\u8fd9\u9910\u91cc\u7684\u98df\u6750"),
            Localizer.localize("\u7ed3\u5408\u5f53\u524d\u8c03\u7406\u9636\u6bb5\u89e3\u8bfb FODMAP \u98ce\u9669\u3001\u5efa\u8bae\u4efd\u91cf\u548c\u66ff\u4ee3\u9009\u62e9\u3002"),
            listOf(
                Localizer.localize("\u6210\u5206\u4e0e\u98ce\u9669") to Localizer.localize("\u9010\u9879\u67e5\u770b\u98df\u6750\u63d0\u793a"),
                Localizer.localize("\u9636\u6bb5\u4e0e\u4efd\u91cf") to Localizer.localize("\u7ed3\u5408\u4f60\u7684\u8c03\u7406\u9636\u6bb5"),
                Localizer.localize("\u66ff\u4ee3\u5efa\u8bae") to Localizer.localize("\u627e\u5230\u66f4\u6e29\u548c\u7684\u9009\u62e9")
            )
        )
        PaywallReason.FoodQueryQuota -> GateCopy(
            Localizer.localize("\u514d\u8d39\u6b21\u6570\u7528\u5b8c"),
            Localizer.localize("\u4eca\u5929\u7684\u514d\u8d39 AI \u98df\u7269\u67e5\u8be2\u5df2\u7528\u5b8c"),
            Localizer.localize("\u5347\u7ea7\u4f1a\u5458\uff0c\u7ee7\u7eed\u67e5\u8be2\u6570\u636e\u5e93\u6682\u672a\u6536\u5f55\u7684\u98df\u7269\u3002"),
            listOf(
                Localizer.localize("\u6570\u636e\u5e93\u5916\u67e5\u8be2") to Localizer.localize("\u8865\u5145\u67e5\u627e\u672a\u6536\u5f55\u98df\u7269"),
                Localizer.localize("FODMAP \u98ce\u9669") to Localizer.localize("\u4e86\u89e3\u53ef\u80fd\u9700\u8981\u7559\u610f\u7684\u6210\u5206"),
                Localizer.localize("\u4efd\u91cf\u4e0e\u66ff\u4ee3") to Localizer.localize("\u83b7\u5f97\u66f4\u7a33\u59a5\u7684\u9009\u62e9")
            ),
            Localizer.localize("\u5347\u7ea7\u4f1a\u5458\u7ee7\u7eed\u4f7f\u7528")
        )
        // Passes both a fourth and a fifth string, as ArticlePreview and RecordingDays also do.
        PaywallReason.RecipeQuota -> GateCopy(
            Localizer.localize("\u514d\u8d39\u6b21\u6570\u7528\u5b8c"),
            Localizer.localize("\u4eca\u5929\u7684\u514d\u8d39\u98df\u8c31\u63a8\u8350\u5df2\u7528\u5b8c"),
            Localizer.localize("\u5347\u7ea7\u4f1a\u5458\uff0c\u7ee7\u7eed\u751f\u6210\u9002\u5408\u4f60\u7684\u4e2a\u6027\u5316\u98df\u8c31\u3002"),
            listOf(
                Localizer.localize("\u6309\u9636\u6bb5\u63a8\u8350") to Localizer.localize("\u7ed3\u5408\u5f53\u524d\u8c03\u7406\u9636\u6bb5"),
                Localizer.localize("\u8d34\u5408\u996e\u98df\u504f\u597d") to Localizer.localize("\u8003\u8651\u5fcc\u53e3\u4e0e\u5e38\u5907\u98df\u6750"),
                Localizer.localize("\u7ee7\u7eed\u83b7\u53d6\u7075\u611f") to Localizer.localize("\u6309\u9700\u751f\u6210\u4e2a\u6027\u5316\u65b9\u6848")
            ),
            Localizer.localize("\u5347\u7ea7\u4f1a\u5458\u7ee7\u7eed\u63a8\u8350"),
            Localizer.localize("\u7ee7\u7eed\u6d4f\u89c8")
        )
        PaywallReason.ArticlePreview -> GateCopy(
            Localizer.localize("\u4f1a\u5458\u6587\u7ae0"),
            Localizer.localize("\u514d\u8d39\u9884\u89c8\u5df2\u7ed3\u675f"),
            Localizer.localize("\u5347\u7ea7\u4f1a\u5458\uff0c\u7ee7\u7eed\u9605\u8bfb\u5269\u4f59\u5185\u5bb9\uff1b\u4f60\u7684\u9605\u8bfb\u4f4d\u7f6e\u4f1a\u4e3a\u4f60\u4fdd\u7559\u3002"),
            listOf(
                Localizer.localize("\u8bfb\u5b8c\u5168\u6587") to Localizer.localize("\u7ee7\u7eed\u9605\u8bfb\u5269\u4f59\u7ae0\u8282"),
                Localizer.localize("\u539f\u4f4d\u7ee7\u7eed") to Localizer.localize("\u5347\u7ea7\u540e\u56de\u5230\u8fd9\u91cc"),
                Localizer.localize("\u66f4\u591a\u6df1\u5ea6\u5185\u5bb9") to Localizer.localize("\u6309\u9700\u89e3\u9501\u4f1a\u5458\u6587\u7ae0")
            ),
            Localizer.localize("\u89e3\u9501\u5b8c\u6574\u5185\u5bb9"),
            Localizer.localize("\u7ee7\u7eed\u6d4f\u89c8")
        )
        PaywallReason.MealAnalysis -> GateCopy(
            Localizer.localize("\u4f1a\u5458\u4e13\u4eab"),
            Localizer.localize("\u770b\u61c2\u996e\u98df\u4e0e\u4e0d\u9002\u4e4b\u95f4\u7684\u8054\u7cfb"),
            Localizer.localize("\u89e3\u9501\u9910\u98df\u8d8b\u52bf\u3001\u6f5c\u5728\u7ebf\u7d22\u548c\u4e2a\u6027\u5316\u5206\u6790\u3002"),
            listOf(
                Localizer.localize("\u996e\u98df\u5b89\u5168\u7387") to Localizer.localize("\u770b\u6e05\u6574\u4f53\u8bb0\u5f55\u8d8b\u52bf"),
                Localizer.localize("\u6f5c\u5728\u7ebf\u7d22") to Localizer.localize("\u53d1\u73b0\u53cd\u590d\u51fa\u73b0\u7684\u98df\u7269"),
                Localizer.localize("\u9910\u98df\u4e0e\u75c7\u72b6") to Localizer.localize("\u67e5\u770b\u53ef\u80fd\u7684\u5173\u8054")
            )
        )
        // The literal 7 in these strings must stay in step with the hardcoded "7/7" badge for this
        // scenario below.
        PaywallReason.RecordingDays -> GateCopy(
            Localizer.localize("\u514d\u8d39\u8bb0\u5f55\u5929\u6570\u7528\u5b8c"),
            Localizer.localize("7 \u4e2a\u514d\u8d39\u8bb0\u5f55\u65e5\u5df2\u7528\u5b8c"),
            Localizer.localize("\u4f60\u7684\u5df2\u6709\u8bb0\u5f55\u4f1a\u7ee7\u7eed\u4fdd\u7559\u3002\u5347\u7ea7\u4f1a\u5458\u540e\uff0c\u53ef\u4ee5\u7ee7\u7eed\u8bb0\u5f55\u5e76\u79ef\u7d2f\u957f\u671f\u8d8b\u52bf\u3002"),
            listOf(
                Localizer.localize("\u5df2\u6709\u8bb0\u5f55\u4fdd\u7559") to Localizer.localize("\u5386\u53f2\u6570\u636e\u968f\u65f6\u67e5\u770b"),
                Localizer.localize("\u7ee7\u7eed\u6bcf\u65e5\u8bb0\u5f55") to Localizer.localize("\u9910\u98df\u3001\u75c7\u72b6\u4e0e\u6392\u4fbf"),
                Localizer.localize("\u957f\u671f\u8d8b\u52bf") to Localizer.localize("\u8ba9\u8bb0\u5f55\u66f4\u5b8c\u6574")
            ),
            Localizer.localize("\u5347\u7ea7\u4f1a\u5458\u7ee7\u7eed\u8bb0\u5f55"),
            Localizer.localize("\u67e5\u770b\u5df2\u6709\u8bb0\u5f55")
        )
        PaywallReason.PdfReport -> GateCopy(
            Localizer.localize("\u4f1a\u5458\u4e13\u4eab"),
            Localizer.localize("\u628a\u96f6\u6563\u8bb0\u5f55\u6574\u7406\u6210\u4e00\u4efd\u6e05\u6670\u62a5\u544a"),
            Localizer.localize("\u4f1a\u5458\u53ef\u751f\u6210\u3001\u4fdd\u5b58\u548c\u5206\u4eab\u5b8c\u6574 PDF \u5065\u5eb7\u62a5\u544a\u3002"),
            listOf(
                Localizer.localize("\u5b8c\u6574 PDF \u62a5\u544a") to Localizer.localize("\u996e\u98df\u3001\u75c7\u72b6\u4e0e\u8fdb\u5c55"),
                Localizer.localize("\u590d\u8bca\u65f6\u53c2\u8003") to Localizer.localize("\u65b9\u4fbf\u4e0e\u533b\u751f\u6c9f\u901a"),
                Localizer.localize("\u4fdd\u5b58\u4e0e\u5206\u4eab") to Localizer.localize("\u5bfc\u51fa\u5230\u8bbe\u5907\u6216\u5206\u4eab")
            )
        )
        // The literal 7 here matches the fixed badge text chosen for this scenario below.
        PaywallReason.GutBrainTraining -> GateCopy(
            Localizer.localize("\u4f1a\u5458\u8bfe\u7a0b"),
            Localizer.localize("\u89e3\u9501 7 \u5468\u80a0\u8111\u8bad\u7ec3"),
            Localizer.localize("\u5347\u7ea7\u4f1a\u5458\uff0c\u7ee7\u7eed 7 \u5468\u80a0\u8111\u8c03\u8282\u8bad\u7ec3\u3002"),
            listOf(
                Localizer.localize("\u5faa\u5e8f\u6e10\u8fdb") to Localizer.localize("\u6309\u5468\u5b89\u6392\u7684\u7ec3\u4e60"),
                Localizer.localize("\u4fdd\u7559\u8bfe\u7a0b\u8fdb\u5ea6") to Localizer.localize("\u968f\u65f6\u4ece\u4e0a\u6b21\u4f4d\u7f6e\u7ee7\u7eed"),
                Localizer.localize("\u6309\u9700\u7ec3\u4e60") to Localizer.localize("\u5728\u5408\u9002\u7684\u65f6\u95f4\u8fdb\u884c")
            )
        )
    }

    // A luminance under 0.3 counts as a dark theme. A white surface at 1.0 keeps the fixed light
    // palette, and a near-black surface near 0.0 switches to theme colors.
    val isDark = MaterialTheme.colorScheme.surface.luminance() < 0.3f
    // In light mode these colors are fixed values that ignore the current theme. Only dark mode
    // reads the color scheme.
    val surface = if (isDark) MaterialTheme.colorScheme.surfaceContainerLow else Color(0xFFFFFDF9)
    val primaryColor = if (isDark) MaterialTheme.colorScheme.onSurface else Color(0xFF24392F)
    val primary = if (isDark) MaterialTheme.colorScheme.primary else Color(0xFF395A4A)
    val accent = Color(if (isDark) 0xFFD9BE86 else 0xFF7E6334)

    // Every list has three entries, the same count as each scenario's feature pairs in copy.
    val featureTypes = when (scenario) {
        PaywallReason.Generic -> listOf(VectorIcon.Spark, VectorIcon.Book, VectorIcon.Trend)
        PaywallReason.PhotoQuota -> listOf(VectorIcon.Camera, VectorIcon.Layers, VectorIcon.Swap)
        PaywallReason.DeepFoodAnalysis -> listOf(VectorIcon.Layers, VectorIcon.Clip, VectorIcon.Swap)
        PaywallReason.FoodQueryQuota -> listOf(VectorIcon.Search, VectorIcon.Layers, VectorIcon.Swap)
        PaywallReason.RecipeQuota -> listOf(VectorIcon.Clip, VectorIcon.Shield, VectorIcon.Spark)
        PaywallReason.ArticlePreview -> listOf(VectorIcon.Book, VectorIcon.Mark, VectorIcon.Spark)
        PaywallReason.MealAnalysis -> listOf(VectorIcon.Trend, VectorIcon.Search, VectorIcon.Link)
        PaywallReason.RecordingDays -> listOf(VectorIcon.Shield, VectorIcon.Calendar, VectorIcon.Trend)
        PaywallReason.PdfReport -> listOf(VectorIcon.File, VectorIcon.Clip, VectorIcon.Share)
        PaywallReason.GutBrainTraining -> listOf(VectorIcon.Head, VectorIcon.Path, VectorIcon.Check)
    }

    // The orb normally shows the first feature icon. RecordingDays uses Calendar instead, which is
    // its second feature icon, since its first is Shield.
    val icon = when (scenario) {
        PaywallReason.RecordingDays -> VectorIcon.Calendar
        else -> featureTypes.first()
    }

    // Only the first "digits / digits" match counts, and spaces around the slash are dropped. For
    // example, "used 3 / 10 today" gives "3/10". A null label or one with no match falls back to
    // the scenario default.
    val badge = label?.let { Regex("(\\d+)\\s*/\\s*(\\d+)").find(it)?.let { m -> "${m.groupValues[1]}/${m.groupValues[2]}" } }
        ?: when (scenario) {
            PaywallReason.RecordingDays -> "7/7"
            PaywallReason.GutBrainTraining -> Localizer.localize("7 周")
            else -> Localizer.localize("会员")
        }

    // The card fades in over 460 ms starting at once. The orb starts 120 ms later and ends at 640
    // ms, with EaseOutBack pushing its progress briefly past 1.
    val reveal = gateEntrance(460, 0, reduceMotion)
    val orbReveal = gateEntrance(520, 120, reduceMotion, overshoot = true)

    val density = LocalDensity.current
    // Holds the header height in pixels and is 0 until MembershipGateCard measures it. At density
    // 2, a 40 px header gives 30 + 20 = 50 dp, so 70 dp wins. A 120 px header gives 30 + 60 = 90
    // dp.
    val headerHeight = remember { mutableIntStateOf(0) }
    // Body text starts below the orb or below the measured header, whichever is lower
    val bodyTop = maxOf(70.dp, 30.dp + with(density) { headerHeight.intValue.toDp() })

    // The top padding comes after graphicsLayer, so the slide moves the reserved strip too. That
    // strip leaves room for the orb, which is offset 42 dp above the card and does not take up
    // layout space.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .then(if (centered) Modifier.padding(horizontal = 16.dp, vertical = 16.dp) else Modifier)
            .graphicsLayer {
                // The alpha and the slide share one progress value, so the card fades and rises
                // together.
                alpha = reveal
                // Progress 0 starts the card 24 dp lower, and 0.5 puts it 12 dp lower. At 1 it
                // sits in place.
                translationY = (1f - reveal) * with(density) { 24.dp.toPx() }
            }
            .padding(top = if (centered) 36.dp else 64.dp)
            .testTag("d2_membership_gate")
    ) {
        // clip = false stops the shadow modifier from clipping the content, and the Surface clips
        // to cardShape itself. The trailing () below invokes the composable that
        // MembershipGateCard returns.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("d2_card_surface")
                .shadow(
                    elevation = 24.dp,
                    shape = cardShape,
                    clip = false,
                    ambientColor = Color(0xFF182820).copy(alpha = 0.24f),
                    spotColor = Color(0xFF182820).copy(alpha = 0.24f)
                )
                // Swallow taps so they don't reach the content behind the card
                .pointerInput(Unit) { detectTapGestures { } },
            shape = cardShape,
            color = surface
        ) {
            // headerHeight is the same state bodyTop reads, so a height written here moves the
            // body text. Arguments are positional, so their order must match MembershipGateCard's
            // parameter list.
            MembershipGateCard(
                isDark,
                bodyTop,
                onDismiss,
                copy,
                primary,
                onUpgrade,
                reduceMotion,
                density,
                featureTypes,
                headerHeight,
                label,
                accent
            )()
        }

        // The 96 dp orb is shifted 22 dp right and 42 dp up. With the centred 36 dp top padding it
        // reaches 6 dp into the outer 16 dp padding. With 64 dp of padding it stays 22 dp inside.
        Box(
            modifier = Modifier
                .offset(22.dp, (-42).dp)
                .size(96.dp)
                .testTag("d2_orb")
                .graphicsLayer {
                    alpha = orbReveal
                    // The orb grows from 80% to full size. During the EaseOutBack overshoot,
                    // progress 1.1 gives a scale of 1.02.
                    scaleX = 0.8f + 0.2f * orbReveal
                    scaleY = 0.8f + 0.2f * orbReveal
                }
        ) {
            // With reduced motion the halo stays still at breath 0, which means 60% alpha and 94%
            // scale.
            val haloBreath = if (reduceMotion) {
                0f
            } else {
                // Goes from 0 to 1 over 1600 ms with an ease-in-out curve, then reverses, so one
                // full breath takes 3200 ms.
                rememberInfiniteTransition("d2Halo").animateFloat(
                    initialValue = 0f,
                    targetValue = 1f,
                    animationSpec = infiniteRepeatable(
                        tween(durationMillis = 1600, easing = CubicBezierEasing(0.42f, 0f, 0.58f, 1f)),
                        RepeatMode.Reverse
                    ),
                    label = "d2HaloBreath"
                ).value
            }

            // The halo is 114 dp against the orb's 96 dp, so (114 − 96) / 2 = 9 dp on each side.
            // The −9 dp offset centres it on the orb.
            Canvas(
                modifier = Modifier
                    .size(114.dp)
                    .offset((-9).dp, (-9).dp)
                    .graphicsLayer {
                        // At breath 0.5 the halo is at 80% alpha and 97% scale, and at 1 it is
                        // fully opaque at full size.
                        alpha = 0.6f + 0.4f * haloBreath
                        scaleX = 0.94f + 0.06f * haloBreath
                        scaleY = 0.94f + 0.06f * haloBreath
                    }
            ) {
                // With no radius or center given, the circle fills the canvas's shorter side at
                // its middle.
                drawCircle(color = Color.White.copy(alpha = 0.3f))
            }

            // A transparent fill with a 4 dp ring in the card's surface color makes the orb look
            // cut out of the card. The trailing () invokes the composable that GateCardContent2
            // returns.
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .shadow(12.dp, CircleShape),
                shape = CircleShape,
                color = Color.Transparent,
                border = BorderStroke(4.dp, surface)
            ) {
                GateCardContent2(density, icon)()
            }

            // Sits at the orb's bottom-right, pushed 12 dp right and 4 dp up. Its ring in the
            // surface color separates it from the orb. Both color branches give the same value,
            // because primaryColor is that same color in light mode.
            Surface(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .offset(12.dp, (-4).dp),
                shape = CircleShape,
                color = if (isDark) Color(0xFF24392F) else primaryColor,
                border = BorderStroke(2.5.dp, surface)
            ) {
                Text(
                    text = badge,
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                    color = Color.White,
                    style = MaterialTheme.typography.labelSmall,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

/**
 * The caller owns visibility. Dismissing only calls onDismiss, and the exit plays once the caller
 * sets visible to false.
 */
@Composable
fun D2MembershipGateSheet(
    visible: Boolean,
    scenario: PaywallReason,
    onUpgrade: () -> Unit,
    onDismiss: () -> Unit,
    label: String? = null
) {
    // Stays true through the exit animation, so the dialog is removed only after sheetProgress
    // reaches 0.
    val showSheet = remember { mutableStateOf(visible) }
    // Starting at 1 means that a sheet first composed with visible true appears at once, because
    // animateTo(1f) has nothing to do.
    val sheetProgress = remember { Animatable(1f) }

    // Keyed on visible, so a change cancels any running animation and restarts from the current
    // progress, using animateTo's default spring.
    LaunchedEffect(visible) {
        if (visible) {
            showSheet.value = true
            sheetProgress.animateTo(1f)
        } else {
            // The animation must finish before showSheet is cleared, or the dialog would vanish
            // without fading. If visible turns true during the exit, this coroutine is cancelled
            // before the flag is cleared, and the sheet animates back up.
            sheetProgress.animateTo(0f)
            showSheet.value = false
        }
    }

    // Returns before Dialog is composed, so a hidden sheet creates no window.
    if (!showSheet.value) return

    // decorFitsSystemWindows = false lets the dialog content extend behind the system bars.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = true, decorFitsSystemWindows = false)
    ) {
        // The sheet fades with sheetProgress over its own scrim, the centred card on top.
        MembershipGateSheetContent(sheetProgress, scenario, label, onUpgrade, onDismiss)
    }
}

/**
 * The path is in a 24-unit viewport scaled to the canvas from its origin, and the stroke is scaled
 * with it. A 96 px canvas gives a scale of 4, so the default 1.6 width draws as 6.4 px.
 */
@Composable
fun GateLineIcon(icon: VectorIcon, tint: Color, modifier: Modifier, strokeWidth: Float = 1.6f) {
    // The path string is parsed only when icon changes, not on every recomposition.
    val path = remember(icon) {
        PathParser()
            .parsePathString(icon.pathData)
            .toPath()
    }
    Canvas(modifier = modifier) {
        scale(
            scaleX = size.width / 24f,
            scaleY = size.height / 24f,
            pivot = Offset.Zero
        ) {
            drawPath(
                path = path,
                color = tint,
                style = Stroke(width = strokeWidth, cap = StrokeCap.Round, join = StrokeJoin.Round)
            )
        }
    }
}

/**
 * collectAsState tracks the view model's isMember state, so the screen switches from the card to
 * content as soon as it turns true. hiltViewModel is resolved from the nearest
 * ViewModelStoreOwner.
 */
@Composable
fun MembershipGate(
    featureName: String,
    onUpgrade: () -> Unit,
    modifier: Modifier = Modifier,
    scenario: PaywallReason,
    viewModel: MembershipGateViewModel = hiltViewModel(),
    content: @Composable () -> Unit
) {
    val isMember by viewModel.isMember.collectAsState()
    if (!isMember) {
        MembershipUpgradeCard(featureName, onUpgrade, modifier, scenario)
    } else {
        content()
    }
}

@Composable
fun MembershipUpgradeCard(
    featureName: String,
    onUpgrade: () -> Unit,
    modifier: Modifier,
    scenario: PaywallReason
) {
    // Passes only scenario, onUpgrade and modifier. The card has no dismiss action or label, stays
    // centred, and follows the system animator setting for reduced motion.
    D2MembershipGateCard(scenario, onUpgrade, modifier)
}

/**
 * Returns progress from 0 to 1 for an entrance that plays once per composition. If reduceMotion
 * later turns false, animateTo starts from 1, so nothing replays.
 */
@Composable
fun gateEntrance(durationMillis: Int, delayMillis: Int, reduceMotion: Boolean, overshoot: Boolean = false): Float {
    // Starting at 1 under reduced motion shows the content fully on the first frame, with no flash
    // at 0.
    val progress = remember { Animatable(if (reduceMotion) 1f else 0f) }
    LaunchedEffect(reduceMotion) {
        if (reduceMotion) {
            progress.snapTo(1f)
        } else {
            progress.animateTo(
                targetValue = 1f,
                animationSpec = tween(durationMillis, delayMillis, if (overshoot) EaseOutBack else gateEasing)
            )
        }
    }
    // The value is read during composition, so the caller recomposes on each animation frame and
    // not just in the draw phase.
    return progress.value
}
