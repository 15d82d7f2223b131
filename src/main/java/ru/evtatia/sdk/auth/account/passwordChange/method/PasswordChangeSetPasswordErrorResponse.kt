/*
 * Error subtype of PasswordChangeSetPasswordResponse; Gson reads its ProcessError from the JSON
 * field "error".
 */
package ru.evtatia.sdk.auth.account.passwordChange.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.model.ProcessError

internal data class PasswordChangeSetPasswordErrorResponse(
        @SerializedName("error") val error: ProcessError
) : PasswordChangeSetPasswordResponse()
