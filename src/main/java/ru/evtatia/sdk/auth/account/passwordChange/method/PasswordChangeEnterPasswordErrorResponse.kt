/*
 * Error subtype of PasswordChangeEnterPasswordResponse; Gson reads its ProcessError from the JSON
 * field "error".
 */
package ru.evtatia.sdk.auth.account.passwordChange.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.model.ProcessError

internal data class PasswordChangeEnterPasswordErrorResponse(@SerializedName("error") val error: ProcessError) :
    PasswordChangeEnterPasswordResponse()
