/*
 * OAuth code request that fixes the provider to APPLE, so the caller supplies only the code, named
 * "code".
 */
package ru.evtatia.sdk.auth.login.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.account.socialAccount.model.OauthServiceProvider

internal data class LoginEnterOauthCodeAppleRequest(
    @SerializedName("code")
    override val code: String
) : LoginEnterOauthCodeRequest(
    oauthService = OauthServiceProvider.APPLE
)
