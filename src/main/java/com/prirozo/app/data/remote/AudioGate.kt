/*
 * Serializable audio access flag; a missing requiresMember field decodes as false.
 */
package com.prirozo.app.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class AudioGate(val requiresMember: Boolean = false)
