package com.prirozo.app.ui.settings

import app.i18n.Localizer
import java.io.IOException
import org.json.JSONObject
import retrofit2.HttpException

/** The server's message (else its error code), a network hint, or null. */
fun Throwable.friendlyMessage(): String? = when (this) {
    is HttpException -> runCatching {
        val json = JSONObject(response()?.errorBody()?.string().orEmpty())
        json.optString("message").ifBlank { json.optString("error") }.takeIf { it.isNotBlank() }
    }.getOrNull()?.let { Localizer.localize(it) }
    is IOException -> Localizer.localize("网络异常，请稍后重试")
    else -> message
}
