/*
 * Decodes a context reply whose fields all default, so absent keys give not ready, no account id
 * and an empty catalog.
 */
package com.prirozo.app.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlayContextResponse(
    val ready: Boolean = false,
    @SerialName("obfuscated_account_id") val obfuscatedAccountId: String? = null,
    val catalog: List<PlayCatalogItem> = emptyList(),
)
