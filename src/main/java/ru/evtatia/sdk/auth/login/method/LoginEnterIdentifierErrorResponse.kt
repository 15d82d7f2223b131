/*
 * Error variant of LoginEnterIdentifierResponse, whose ProcessError Gson reads from the "error"
 * JSON field.
 */
package ru.evtatia.sdk.auth.login.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.model.ProcessError

internal data class LoginEnterIdentifierErrorResponse(
    @SerializedName("error")
    val error: ProcessError
) : LoginEnterIdentifierResponse()
