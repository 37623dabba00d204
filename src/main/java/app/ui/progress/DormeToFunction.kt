package app.ui.progress

import androidx.compose.ui.graphics.Color
import com.prirozo.app.data.local.entity.DormeToEntity

/**
 * Mode 0 maps a level (1, 2, 3) to green, orange or red and any other level to [limit] as a packed color;
 * any other mode tests whether a symptom log lies before [limit], is not in the future, is not deleted
 * and has symptom scores recorded.
 */
class DormeToFunction(
    private val limit: Long,
    private val mode: Int,
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        return when (mode) {
            0 -> {
                val cat = (value as Number).toInt()
                when (cat) {
                    1 -> Color(0xFF66BB6A).copy(alpha = 0.85f)
                    2 -> Color(0xFFFFB74D).copy(alpha = 0.85f)
                    3 -> Color(0xFFEF5350).copy(alpha = 0.85f)
                    else -> Color(limit.toULong())
                }
            }
            else -> {
                val log = value as DormeToEntity
                log.date < limit && log.date <= System.currentTimeMillis() && log.deletedAt == null &&
                    (log.symptomScoresRecorded ?: (maxOf(log.bloating, log.pain, log.gas) > 0))
            }
        }
    }
}
