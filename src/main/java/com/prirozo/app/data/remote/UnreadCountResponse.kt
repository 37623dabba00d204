/*
 * Unread count from the server; a missing count field decodes as 0.
 */
package com.prirozo.app.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class UnreadCountResponse(val count: Int = 0)
