/*
 * Success variant of LoginConfirmPhoneResponse, whose LoginProcess Gson reads from the "process"
 * JSON field.
 */
package ru.evtatia.sdk.auth.login.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.login.model.LoginProcess

internal data class LoginConfirmPhoneSuccessResponse(
    @SerializedName("process")
    val process: LoginProcess
) : LoginConfirmPhoneResponse()
