package dimens

import androidx.compose.ui.unit.dp

/** Bottom padding of a tab screen's list, so its last item clears the bottom navigation bar. */
val ScreenBottomPadding = 96.dp
