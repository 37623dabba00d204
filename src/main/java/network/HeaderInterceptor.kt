package network

import com.prirozo.app.data.remote.ClientMetadata
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Without metadata it asks for JSON replies; with metadata it adds the X-Client-* headers.
 */
class HeaderInterceptor(private val metadata: ClientMetadata? = null) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        if (metadata != null) metadata.addHeaders(builder) else builder.header("Accept", "application/json")
        return chain.proceed(builder.build())
    }
}
