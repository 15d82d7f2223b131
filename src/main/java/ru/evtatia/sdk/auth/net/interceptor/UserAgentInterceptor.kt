/*
 * An OkHttp interceptor that copies each outgoing request, adds its identity headers, and passes
 * the copy down the chain.
 */
package ru.evtatia.sdk.auth.net.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import ru.evtatia.sdk.auth.net.UserAgent
import ru.evtatia.sdk.auth.net.XApplicationUserAgent

/**
 * Sets User-Agent on every request, and X-Application-User-Agent when the application gave one.
 */
internal class UserAgentInterceptor(
    private val userAgent: UserAgent,
    private val applicationUserAgent: XApplicationUserAgent?
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().header("User-Agent", userAgent.toString())
        // header() replaces any value already under that name, so neither header is ever sent
        // twice.
        applicationUserAgent?.let { request.header("X-Application-User-Agent", it.value) }
        return chain.proceed(request.build())
    }
}
