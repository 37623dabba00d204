/*
 * Provides one function object whose integer type chooses what it does with the scope it receives:
 * fill a lazy list (types 0 and 1, and any type not matched elsewhere), draw a linear progress bar
 * (2), scale a graphics layer (3 to 5), or draw a progress ring with a dot (6). The scope is typed
 * Any and cast in each branch, so pairing a type with the wrong scope or the wrong State value
 * throws a ClassCastException. The State is read inside invoke, so every build or draw pass sees
 * its current value. AchievementsListContent is an alias for this same class.
 */
package app.ui.achievements

import achievements.AchievementCatalog as b_2
import achievements.TodayLambdaGroupL
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp
import app.ui.challenge.ChallengeComposables
import app.ui.challenge.contentLambda
import app.ui.challenge.ChallengeHistoryUiState
import app.ui.challenge.LazyItemRenderer
import app.ui.challenge.ListIndexLambda
import app.ui.lists.ListKeyLambda
import ui.tolerance.ToleranceProfileLambdas
import ui.tolerance.ToleranceProfileState
import com.prirozo.app.UiLambdaDispatcher
import kotlin.math.cos
import kotlin.math.sin

/**
 * What progress must hold depends on type: a ChallengeHistoryUiState for 1, a Number for 2 to 6,
 * and a ToleranceProfileState for the fallback branch.
 */
class StateBoundLambda(
    val progress: State<Any?>,
    val type: Int,
) : (Any) -> Unit {
    override operator fun invoke(scope: Any) {

        when(type) {

            // Type 0 adds a header item, then for tiers 1 to 3 a title item followed by one row
            // per achievement in that tier; b_2.all() is filtered again for each tier.
            0 -> {

                val listScope =
                    scope as LazyListScope

                listScope.item {
                    ItemContentLambda(progress, 0).invoke(this)
                }

                for (tier in 1..3) {

                    val tierAchievements =
                        b_2.all()
                            .filter { it.tier == tier }

                    // A tier with no achievements gets neither title nor rows; if the catalog
                    // holds only tiers 1 and 3, tier 2 is skipped entirely, and achievements whose
                    // tier falls outside 1..3 never appear.
                    if (tierAchievements.isEmpty()) continue

                    listScope.item {
                        TierTitleItem(tier).invoke(this)
                    }

                    // The key argument is null, so rows are identified by position; the third
                    // argument is the content type.
                    listScope.items(
                        tierAchievements.size,
                        null,
                        IndexedItemAction(
                            0,
                            tierAchievements
                        )
                    ) {
                            index ->
                        TodayLambdaGroupL(
                            tierAchievements,
                            progress,
                            0
                        )(this, index, currentComposer, 0)
                    }
                }
            }

            // Type 1 shows a header, then either an empty-state item or one row per challenge
            // history entry.
            1 -> {

                val listScope =
                    scope as LazyListScope

                listScope.item {
                    ItemContentLambda(progress, 1).invoke(this)
                }

                val history = progress.value as ChallengeHistoryUiState

                // An empty history yields exactly one placeholder item instead of any rows.
                if (history.history.isEmpty()) {

                    listScope.item(
                        content = contentLambda(ChallengeComposables.lambdaFour)
                    )

                } else {

                    val selectorF =
                        UiLambdaDispatcher(3)

                    val l =
                        history.history

                    // Here each row has a key from ListKeyLambda, so rows keep their identity and
                    // item state when entries are inserted or reordered.
                    listScope.items(
                        l.size,
                        ListKeyLambda(selectorF, l, 1),
                        ListIndexLambda(l, 0)
                    ) { index ->

                        LazyItemRenderer(
                            l,
                            0
                        ).invoke(this, index)
                    }
                }
            }

            // Type 2 draws a pill-shaped bar: a 15% alpha track over the full size, then a fill of
            // the same colour whose width is width times the value, e.g. 200px wide at 0.4 gives
            // an 80px fill.
            2 -> {

                val drawScope =
                    (scope as DrawScope)

                val trackColor =
                    Color(0xFF456655).copy(
                        alpha = .15f
                    )

                val fillColor =
                    Color(0xFF456655)

                // Half the height as corner radius makes both ends fully round.
                val radius =
                    drawScope.size.height / 2

                drawScope.drawRoundRect(
                    color = trackColor,
                    cornerRadius =
                        CornerRadius(radius)
                )

                val progressValue =
                    (progress.value as Number)
                        .toFloat()

                // At zero or below only the track is drawn; the value is otherwise used unclamped.
                if (progressValue > 0f) {

                    drawScope.drawRoundRect(
                        color = fillColor,
                        size = Size(
                            drawScope.size.width *
                                    progressValue,
                            drawScope.size.height
                        ),
                        cornerRadius =
                            CornerRadius(radius)
                    )
                }
            }

            // Types 3, 4 and 5 behave the same: the Number is applied as one uniform scale on both
            // axes, where 1 means natural size.
            3,
            4,
            5 -> {

                val layerScope =
                    scope as GraphicsLayerScope

                val scale =
                    (progress.value as Number).toFloat()

                layerScope.scaleX = scale
                layerScope.scaleY = scale
            }

            // Type 6 draws a faint full circle, a brighter arc for the progress and a dot at the
            // arc's end.
            6 -> {

                val drawScope =
                    (scope as DrawScope)

                val stroke =
                    with(drawScope) { 7.dp.toPx() }

                // Subtracting the stroke keeps the centred stroke inside the bounds: a 100px box
                // with a 14px stroke gives radius 43, whose outer edge lands at 50.
                val radius =
                    (drawScope.size.minDimension -
                            stroke) / 2f

                val center =
                    Offset(
                        drawScope.size.width / 2f,
                        drawScope.size.height / 2f
                    )

                drawScope.drawCircle(
                    color =
                        Color.White.copy(.12f),
                    radius = radius,
                    style = Stroke(stroke)
                )

                val progressValue =
                    (progress.value as Number).toFloat()

                if (progressValue > 0f) {

                    // Starting at -90 degrees puts the arc's start at 12 o'clock; the sweep runs
                    // clockwise by value times 360, so 0.25 ends at 3 o'clock.
                    drawScope.drawArc(
                        color =
                            Color.White
                                .copy(.85f),
                        startAngle = -90f,
                        sweepAngle =
                            progressValue * 360f,
                        useCenter = false,
                        topLeft = Offset(
                            center.x - radius,
                            center.y - radius
                        ),
                        size = Size(
                            radius * 2f,
                            radius * 2f
                        ),
                        style = Stroke(
                            width = stroke,
                            cap =
                                StrokeCap.Round
                        )
                    )
                }

                // Angle of the progress dot, starting at the top of the circle
                val angle =
                    (progress.value as Number).toFloat() *
                            2f *
                            Math.PI.toFloat() -
                            Math.PI.toFloat() / 2f

                // The dot size is used as a radius, so the dot is 15dp across; it is drawn even at
                // zero progress, sitting at the top of the ring.
                val dotSize =
                    with(drawScope) { 7.5f.dp.toPx() }

                // For 0.25 the angle is π/2 minus π/2, which is 0, so the dot lands at center.x +
                // radius, at the same point where the arc ends.
                drawScope.drawCircle(
                    color = Color.White,
                    radius = dotSize,
                    center = Offset(
                        x =
                            center.x +
                                    radius *
                                    cos(angle),
                        y =
                            center.y +
                                    radius *
                                    sin(angle)
                    )
                )
            }

            else -> {

                // Every type not matched above falls here and builds the tolerance profile list.
                val listScope =
                    scope as LazyListScope

                val ui =
                    progress.value as
                            ToleranceProfileState

                val categories =
                    ui.categories

                // The list is shown once at least one entry has a result
                val noResults =
                    categories.none {
                        it.result != null
                    }

                // Without any result a single empty-state item is shown; otherwise a header, one
                // row per category and a footer follow.
                if (noResults) {

                    listScope.item {
                        ItemContentLambda(
                            progress,
                            24
                        ).invoke(this)
                    }

                } else {

                    listScope.item {
                        ItemContentLambda(
                            progress,
                            25
                        ).invoke(this)
                    }

                    // Category rows are unkeyed, so they are tracked by position, and each takes
                    // its content type from ListIndexLambda.
                    listScope.items(
                        categories.size,
                        null,
                        ListIndexLambda(
                            categories,
                            16
                        )
                    ) {
                        TodayLambdaGroupL(
                            categories,
                            progress,
                            5
                        )(this, it, currentComposer, 0)
                    }

                    listScope.item(
                        content =
                            ToleranceProfileLambdas.footerItem
                    )
                }
            }
        }
    }
}

/** The first commit's callers (ChallengeHistoryContent, ToleranceProfileScreenContent) name this class by its file. */
typealias AchievementsListContent = StateBoundLambda
