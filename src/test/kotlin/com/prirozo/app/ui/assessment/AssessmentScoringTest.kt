/*
 * Checks two pure calculations on AssessmentEntity with no Android setup: totalScore adding the
 * seven dimension fields, and calculateChange giving the percent drop from baseline to latest.
 */
package com.prirozo.app.ui.assessment

import app.ui.assessment.calculateChange
import com.prirozo.app.data.local.entity.AssessmentEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Scoring of the weekly assessment: the /70 total and the change against the baseline. */
class AssessmentScoringTest {
    @Test
    fun totalIsTheSumOfTheSevenDimensions() {
        // 2 + 1 + 3 + 0 + 2 + 1 + 4 = 13.
        assertEquals(13, AssessmentEntity(bowelScore = 2, gasScore = 1, bloatScore = 3, painScore = 0, fatigueScore = 2, moodScore = 1, qolScore = 4).totalScore)
    }

    @Test
    fun changeAgainstBaselineIsPositiveWhenSymptomsDrop() {
        // (40 − 30) / 40 = 25 percent better; 40 to 50 gives −25; a zero baseline gives null
        // rather than a division by zero.
        assertEquals(25, AssessmentEntity.calculateChange(40, 30))
        assertEquals(-25, AssessmentEntity.calculateChange(40, 50))
        assertNull(AssessmentEntity.calculateChange(0, 10))
    }

}
