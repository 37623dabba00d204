/*
 * Serializable quota counts; each field is nullable and defaults to null when its key is absent.
 */
package com.prirozo.app.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class MembershipQuotas(
    val visionFree: Int? = null,
    val visionMember: Int? = null,
    val aiQueryFree: Int? = null,
    val aiRecipeFree: Int? = null,
)
