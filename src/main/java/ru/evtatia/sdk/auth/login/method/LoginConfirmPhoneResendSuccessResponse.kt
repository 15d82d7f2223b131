/*
 * Success variant of LoginConfirmPhoneResendResponse, whose LoginProcess Gson reads from the
 * "process" JSON field.
 */
package ru.evtatia.sdk.auth.login.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.login.model.LoginProcess

internal data class LoginConfirmPhoneResendSuccessResponse(
    @SerializedName("process")
    val process: LoginProcess
) : LoginConfirmPhoneResendResponse()
