package food

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.ui.food.ScaledPathBuilder
import app.ui.food.buildPath
import app.ui.food.drawStrokedPath

/** The outline of one category icon on the 24-unit grid, scaled by [scale]. */
fun categoryIconPath(scale: Float, shape: (ScaledPathBuilder) -> Any?): Path = buildPath(scale) { shape(this) }

/** Strokes a category icon outline. */
fun drawCategoryIcon(scope: DrawScope, color: Color, stroke: Stroke, path: Path) = scope.drawStrokedPath(color, stroke, path)
