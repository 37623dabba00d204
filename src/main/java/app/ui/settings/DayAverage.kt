package app.ui.settings

/**
 * One day of the report's symptom chart: its axis label and the day's average scores, null when
 * nothing was logged that day.
 */
data class DayAverage(
    val label: String,
    val bloating: Float?,
    val pain: Float?,
    val gas: Float?,
)

/** One line of the symptom chart: its colour, legend name and the day value it plots. */
class ChartSeries(
    val color: Int,
    val name: String,
    val getter: (DayAverage) -> Float?,
)
