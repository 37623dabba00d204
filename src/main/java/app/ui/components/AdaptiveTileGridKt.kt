/*
 * Hands the items, column cap, tile width and current font scale to AdaptiveTileGridContent, which
 * is called inside a full-width BoxWithConstraints and so runs within the incoming width
 * constraints.
 */
package app.ui.components

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity

@Composable
fun <T> AdaptiveTileGrid(
    items: List<T>,
    modifier: Modifier = Modifier,
    maxColumns: Int = 2,
    tileWidth: Float,
    content: @Composable (T, Modifier) -> Unit,
) {
    // Font scale is read outside the constraints box and passed along as a plain value.
    val fontScale = LocalDensity.current.fontScale
    BoxWithConstraints(modifier.fillMaxWidth()) {
        AdaptiveTileGridContent(tileWidth, fontScale, maxColumns, items, content)
    }
}
