/*
 * Error variant of EnterOauthCodeResponse, with the ProcessError taken from the "error" key.
 */
package ru.evtatia.sdk.auth.account.socialAccount.method

import com.google.gson.annotations.SerializedName

import ru.evtatia.sdk.auth.model.ProcessError

internal data class EnterOauthCodeErrorResponse(
    @SerializedName("error")
    val error: ProcessError
) : EnterOauthCodeResponse()
