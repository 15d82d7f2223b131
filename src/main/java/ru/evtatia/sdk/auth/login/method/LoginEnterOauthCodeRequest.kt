/*
 * Sealed base for OAuth code login requests, in which each subclass fixes its provider and
 * supplies its own code.
 */
package ru.evtatia.sdk.auth.login.method

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.login.serializer.LoginEnterOauthCodeRequestSerializer

/**
 * Gson uses LoginEnterOauthCodeRequestSerializer for values of this type instead of its reflective
 * field mapping.
 */
@JsonAdapter(LoginEnterOauthCodeRequestSerializer::class)
internal sealed class LoginEnterOauthCodeRequest(
    @SerializedName("oauthService")
    val oauthService: OauthServiceProvider
) {
    abstract val code: String
}
