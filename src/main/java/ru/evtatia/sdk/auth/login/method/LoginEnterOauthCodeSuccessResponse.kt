/*
 * Success variant of LoginEnterOauthCodeResponse, whose LoginProcess Gson reads from the "process"
 * JSON field.
 */
package ru.evtatia.sdk.auth.login.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.login.model.LoginProcess

internal data class LoginEnterOauthCodeSuccessResponse(
    @SerializedName("process")
    val process: LoginProcess
) : LoginEnterOauthCodeResponse()
