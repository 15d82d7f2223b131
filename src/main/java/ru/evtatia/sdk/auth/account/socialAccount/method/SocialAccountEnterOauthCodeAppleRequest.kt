/*
 * Apple variant of the enter-OAuth-code request: it fixes the provider to APPLE and carries the
 * code under the "code" key.
 */
package ru.evtatia.sdk.auth.account.socialAccount.method

import com.google.gson.annotations.SerializedName

import ru.evtatia.sdk.auth.account.socialAccount.model.OauthServiceProvider

internal data class SocialAccountEnterOauthCodeAppleRequest(
    @SerializedName("code")
    override val code: String
) : SocialAccountEnterOauthCodeRequest(OauthServiceProvider.APPLE)
