/*
 * Holds the marked count from a read-all reply, decoding to 0 when absent.
 */
package com.prirozo.app.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class NotificationReadAllResponse(val marked: Int = 0)
