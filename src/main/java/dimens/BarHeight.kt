package dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Height of the main tabs' bottom navigation bar; tab content keeps this much room below it. */
val barHeight: Dp = 80.dp
