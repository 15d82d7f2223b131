package ru.evtatia.sdk.auth.net

import android.content.Context
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import ru.evtatia.sdk.auth.net.interceptor.UserAgentInterceptor

/**
 * Create HttpClient
 * @param context for retrieving resources info
 * @param applicationUserAgent string for application user agent
 * @param isDebugMode for SSL verification
 */
internal fun createHttpClient(context: Context, applicationUserAgent: String? = null, isDebugMode: Boolean): OkHttpClient {
    // Redirects are never followed, so 3xx responses come back unchanged. The pool keeps at most 4
    // idle connections for 10 minutes, and reads and connects each time out after 30 seconds.
    return OkHttpClient.Builder()
        .readTimeout(30, TimeUnit.SECONDS)
        .connectTimeout(30, TimeUnit.SECONDS)
        .connectionPool(ConnectionPool(4, 10, TimeUnit.MINUTES))
        .followSslRedirects(false)
        .followRedirects(false)
        .addInterceptor(UserAgentInterceptor(
            UserAgent(context.resources.getBoolean(R.bool.is_tablet)), applicationUserAgent?.let(::XApplicationUserAgent)
        ))
        .withAcceptLanguage()
        .applySslSocketFactory(isDebugMode)
        .buildWithDebugLogger()
}
