package app.ui.progress

/**
 * Holds one day's label with its bloating, pain and gas values.
 */
data class SymptomPoint(val dayLabel: String, val bloating: Double, val pain: Double, val gas: Double)
