/*
 * Adds a fixed 8dp vertical gap, and because it extends LazyItemScope it can only be called from
 * inside a lazy list item.
 */
package app.ui.progress

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.SpacerItemComposable() { Spacer(Modifier.height(8.dp)) }
