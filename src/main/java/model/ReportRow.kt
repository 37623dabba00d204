package model

import androidx.compose.ui.graphics.vector.ImageVector

/** One tile of the weekly report's counts: its icon, this week's count and the label. */
data class ReportRow(val icon: ImageVector, val count: Int, val label: String)
