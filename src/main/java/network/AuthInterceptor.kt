package network

import com.prirozo.app.data.repository.SessionManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * A 401 answer to a request that carried a bearer token means the stored session is no longer
 * valid on the server; the session manager is told so.
 */
class AuthInterceptor(private val sessionManager: SessionManager) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (response.code == 401 && request.header("Authorization")?.startsWith("Bearer ") == true) {
            sessionManager.onSessionExpired()
        }
        return response
    }
}
