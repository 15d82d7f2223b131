/*
 * Success variant of EnterOauthCodeResponse; it holds only the ConnectSocialAccountProcess read
 * from "process".
 */
package ru.evtatia.sdk.auth.account.socialAccount.method

import com.google.gson.annotations.SerializedName

import ru.evtatia.sdk.auth.account.model.ConnectSocialAccountProcess

internal data class EnterOauthCodeSuccessResponse(
    @SerializedName("process")
    val process: ConnectSocialAccountProcess
) : EnterOauthCodeResponse()
