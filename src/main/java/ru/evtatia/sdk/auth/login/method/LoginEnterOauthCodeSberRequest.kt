/*
 * OAuth code request that fixes the provider to SBER and sends the state and redirect URL strings
 * alongside the code, each under its annotated JSON name.
 */
package ru.evtatia.sdk.auth.login.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.account.socialAccount.model.OauthServiceProvider

internal data class LoginEnterOauthCodeSberRequest(
    @SerializedName("code")
    override val code: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("redirectUrl")
    val redirectUrl: String
) : LoginEnterOauthCodeRequest(oauthService = OauthServiceProvider.SBER)
