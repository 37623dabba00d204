/*
 * Supplies a RowScope content lambda that draws nothing.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

val EmptyRowContent: @Composable RowScope.() -> Unit = {}
