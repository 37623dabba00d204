/*
 * Membership settings read from serialized data, carrying gates and optional quotas.
 */
package com.prirozo.app.data.remote

import kotlinx.serialization.Serializable

/**
 * A missing gates field becomes MembershipGates(), and a missing quotas field stays null.
 */
@Serializable
data class MembershipConfigResponse(
    val gates: MembershipGates = MembershipGates(),
    val quotas: MembershipQuotas? = null,
)
