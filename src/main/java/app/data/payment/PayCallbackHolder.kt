package app.data.payment

import app.i18n.Localizer
import kotlinx.coroutines.CompletableDeferred

/** Holds the one WeChat payment wait that the pay result callback completes. */
object PayCallbackHolder {
    val lock = Any()

    @Volatile
    var pending: CompletableDeferred<PaymentResult>? = null

    fun messageOf(error: Throwable): String =
        error.localizedMessage?.takeIf { it.isNotBlank() } ?: Localizer.localize("未知错误")
}
