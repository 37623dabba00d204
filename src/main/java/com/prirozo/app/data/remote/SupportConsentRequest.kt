/*
 * Request body holding a single consent flag, serialized as consented.
 */
package com.prirozo.app.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class SupportConsentRequest(val consented: Boolean)
