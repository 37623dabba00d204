/*
 * Pairs an icon with a text label for one loading stage.
 */
package app.ui.food

import androidx.compose.ui.graphics.vector.ImageVector

data class LoadingStageInfo(
    val icon: ImageVector,
    val label: String
)
