package ru.evtatia.sdk.auth.net

import android.util.Log
import java.security.cert.X509Certificate
import java.util.Locale
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

/**
 * Sends the device's language as Accept-Language.
 */
internal fun OkHttpClient.Builder.withAcceptLanguage(): OkHttpClient.Builder = addInterceptor { chain ->
    chain.proceed(chain.request().newBuilder().header("Accept-Language", Locale.getDefault().toLanguageTag()).build())
}

/**
 * In debug mode certificates and host names go unchecked, so test servers and proxies work;
 * otherwise the platform's verification stays.
 */
internal fun OkHttpClient.Builder.applySslSocketFactory(isDebugMode: Boolean): OkHttpClient.Builder = apply {
    if (isDebugMode) {
        val trustAll = object : X509TrustManager {
            override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) = Unit
            override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) = Unit
            override fun getAcceptedIssuers(): Array<X509Certificate> = emptyArray()
        }
        val context = SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustAll), null) }
        sslSocketFactory(context.socketFactory, trustAll)
        hostnameVerifier { _, _ -> true }
    }
}

/**
 * Builds the client, logging each request and its response code in debug builds.
 */
internal fun OkHttpClient.Builder.buildWithDebugLogger(): OkHttpClient = apply {
    if (BuildConfig.DEBUG) {
        addInterceptor { chain ->
            chain.proceed(chain.request()).also { Log.d("AuthHttp", "${it.request().method()} ${it.request().url()} ${it.code()}") }
        }
    }
}.build()
