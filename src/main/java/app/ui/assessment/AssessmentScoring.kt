package app.ui.assessment

import com.prirozo.app.data.local.entity.AssessmentEntity
import kotlin.math.roundToInt

/**
 * Improvement against the baseline in percent: positive means fewer symptoms, e.g. baseline 40,
 * total 30 gives 25. Null when the baseline total is 0.
 */
fun AssessmentEntity.Companion.calculateChange(baselineTotal: Int, total: Int): Int? =
    if (baselineTotal <= 0) null else ((baselineTotal - total) * 100.0 / baselineTotal).roundToInt()
