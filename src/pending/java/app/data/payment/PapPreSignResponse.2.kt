package app.data.payment

import kotlinx.serialization.Serializable

/**
 * JSON keys must match property names exactly; every field except success may be absent and
 * decodes as null.
 */
@Serializable
data class PapPreSignResponse(
    val success: Boolean,
    val planId: String? = null,
    val templateId: String? = null,
    val contractCode: String? = null,
    val preEntrustwebId: String? = null,
    val miniprogramUsername: String? = null,
    val miniprogramPath: String? = null,
    val message: String? = null
)
