/*
 * Deletes the signed-in account only after checking that the session captured when the screen
 * opened is still the current one. Accounts that log in by email must also supply a password. The
 * delete endpoint is then called, and local cleanup runs through AuthSyncTask only afterwards.
 * Every failure, including a session change, ends as an Error state with a localized message,
 * while success sets Deleted. Cancellation is rethrown and never becomes an error state.
 */
package app.ui.settings

import com.prirozo.app.ui.settings.DeleteAccountViewModel
import ui.DeleteAccountState
import com.prirozo.app.data.remote.DeleteAccountRequest
import app.i18n.Localizer
import app.challenge.AuthSyncTask
import kotlinx.coroutines.flow.first
import org.json.JSONObject
import retrofit2.HttpException
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * 删除当前账号：
 *  1. 服务器 200 是销毁的唯一权威信号（调 deleteAccount 前不动本地/通知）。
 *  2. 仅在当前会话与 sessionAtOpen 完全一致时才清理本地数据。
 */
internal class DeleteAccountJob(
    private val viewModel: DeleteAccountViewModel,
    private val password: String,
) {
    suspend fun run() {
        try {
            // await suspends until the open-time session is known; a null snapshot means no one
            // was signed in, so no request is sent.
            val snapshot = viewModel.sessionAtOpen.await()
                ?: throw MessageException(Localizer.localize("未登录，无法注销"))

            val store = viewModel.authRepository
            val current = store.sessionSnapshot()
            // This is compared before the request so the stale token of a switched account is
            // never used for deletion.
            if (current != snapshot) {
                throw MessageException(Localizer.localize("账号已切换，未清除当前账号的数据，请重新核对"))
            }

            val loginType = store.loginMethod.first()
            // Only the "email" login method needs a password; other methods may send a blank one.
            val passwordRequired = loginType == "email"
            if (passwordRequired && password.isBlank()) {
                throw MessageException(Localizer.localize("请输入当前密码以确认注销"))
            }

            val api = viewModel.api
            val ack = api.deleteAccount(
                "Bearer ${snapshot.token}",
                DeleteAccountRequest(password),
            )
            // A response with ok false counts as unconfirmed: a non-blank server message is
            // localized and shown, otherwise a generic retry message is used.
            if (!ack.ok) {
                throw MessageException(
                    ack.message
                        ?.takeUnless { it.isBlank() }
                        ?.let { Localizer.localize(it) }
                        ?: Localizer.localize("服务器未确认注销，请稍后重试"),
                )
            }

            // The session is re-read because it may change during the network call. Cleanup runs
            // only if it still equals the snapshot; otherwise the now-active account's data is
            // left alone and an error is reported even though the server confirmed deletion.
            val applied = store.sessionSnapshot() == snapshot
            if (applied) {
                AuthSyncTask({ DeleteAccountCleanup(viewModel, snapshot) }, store)()
            }
            if (!applied) {
                throw MessageException(Localizer.localize("账号已切换，未清除当前账号的数据，请重新核对"))
            }

            viewModel._state.value = DeleteAccountState.Deleted
        } catch (error: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of showing as an error.
            throw error
        } catch (error: Exception) {
            val message = when (error) {
                is HttpException -> {
                    // Status 500 and above gets a generic retry message; lower codes have their
                    // error body parsed.
                    if (error.code() >= 500) {
                        Localizer.localize("服务器未确认注销，请稍后重试")
                    } else {
                        // 服务器错误体中优先取 message，其次取 error
                        val body = runCatching {
                            // Any failure here, such as a missing body or non-JSON text, makes
                            // runCatching yield null. For example, an HTML 403 page falls back to
                            // the password-check message.
                            val raw = error.response()?.errorBody()?.string().orEmpty()
                            val json = JSONObject(raw)
                            json.optString("message")
                                .takeUnless { it.isBlank() }
                                ?: json.optString("error").takeUnless { it.isBlank() }
                        }.getOrNull()
                        if (body != null) {
                            Localizer.localize(body)
                        } else {
                            Localizer.localize("注销失败，请核对当前密码后重试")
                        }
                    }
                }
                is IOException -> Localizer.localize("网络异常，尚未确认注销，请稍后重试")
                is MessageException -> error.message ?: Localizer.localize("服务器未确认注销，请稍后重试")
                is NullPointerException,
                -> Localizer.localize("服务器未确认注销，请稍后重试")
                else -> Localizer.localize("操作失败，请联系 legal@company.example")
            }
            viewModel._state.value = DeleteAccountState.Error(message)
        }
    }
}
