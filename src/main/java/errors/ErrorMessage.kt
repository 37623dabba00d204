package errors

import app.i18n.Localizer
import com.prirozo.app.ui.settings.friendlyMessage

/** The text a failed request shows: the server's message, a network hint, else the exception's own. */
fun Throwable.errorMessage(): String = friendlyMessage() ?: message ?: Localizer.localize("请求失败，请稍后重试")
