/*
 * Holds the JSON reply of a version check, decoded by kotlinx.serialization into one immutable
 * value; snake_case keys reach camelCase properties through @SerialName.
 */
package com.prirozo.app.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only latest lacks a default, so a reply without it, or with it set to null, fails to decode; any
 * other absent key decodes as null.
 */
@Serializable
 data class VersionCheckResponse(
    val ok: Boolean? = null,
    val platform: String? = null,
    val latest: String,
    @SerialName("min_supported") val minSupported: String? = null,
    @SerialName("force_update") val forceUpdate: Boolean? = null,
    @SerialName("show_prompt") val showPrompt: Boolean? = null,
    val status: String? = null,
    @SerialName("release_notes") val releaseNotes: String? = null,
    val language: String? = null,
    @SerialName("translation_available") val translationAvailable: Boolean? = null,
    @SerialName("release_notes_zh_hant") val releaseNotesZhHant: String? = null,
    @SerialName("release_notes_zh") val releaseNotesZh: String? = null,
    @SerialName("release_notes_en") val releaseNotesEn: String? = null,
    @SerialName("play_store_url") val playStoreUrl: String? = null,
    @SerialName("store_url") val storeUrl: String? = null,
    val channel: String? = null,
)
