/*
 * Failure variant of PasswordChangeConfirmPhoneForgotResponse, carrying the ProcessError that Gson
 * reads from the JSON "error" key.
 */
package ru.evtatia.sdk.auth.account.passwordChange.method

import com.google.gson.annotations.SerializedName

import ru.evtatia.sdk.auth.model.ProcessError

data class PasswordChangeConfirmPhoneForgotErrorResponse(
    @SerializedName("error")
    val error: ProcessError
) : PasswordChangeConfirmPhoneForgotResponse()
