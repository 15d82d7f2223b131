/*
 * Success variant of LoginEnterIdentifierResponse, whose LoginProcess Gson reads from the
 * "process" JSON field.
 */
package ru.evtatia.sdk.auth.login.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.login.model.LoginProcess

internal data class LoginEnterIdentifierSuccessResponse(
    @SerializedName("process")
    val process: LoginProcess
) : LoginEnterIdentifierResponse()
