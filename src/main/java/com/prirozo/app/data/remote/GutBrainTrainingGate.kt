/*
 * Serializable gate settings: by default, membership is required and one free preview is allowed.
 */
package com.prirozo.app.data.remote

@kotlinx.serialization.Serializable
data class GutBrainTrainingGate(val requiresMember: Boolean = true, val freePreviewCount: Int = 1)
