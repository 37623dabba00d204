package com.prirozo.app.data.repository

import com.prirozo.app.data.local.dao.AssessmentDao
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton holder for the assessment DAO; it adds no logic of its own.
 */
@Singleton
class AssessmentRepository @Inject constructor(
    val assessmentDao: AssessmentDao
) {
    // Used by the progress part (progress screen, weekly report).
    suspend fun getBaseline(userId: String) = assessmentDao.getBaseline(userId)

    suspend fun getLatest(userId: String) = assessmentDao.getLatest(userId)
}
