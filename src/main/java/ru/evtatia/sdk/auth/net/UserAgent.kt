package ru.evtatia.sdk.auth.net

import android.os.Build

/**
 * The SDK's User-Agent: SDK version, Android version and device kind.
 */
internal data class UserAgent(val isTablet: Boolean) {
    override fun toString() =
        "AuthSdk/${BuildConfig.VERSION} Android/${Build.VERSION.RELEASE} ${if (isTablet) "tablet" else "phone"}"
}

/**
 * The host application's own user agent, sent alongside the SDK's.
 */
internal data class XApplicationUserAgent(val value: String)
