/*
 * Gson reads the "error" key into a ProcessError, giving the failure branch of
 * PhoneChangeConfirmPhoneResponse.
 */
package ru.evtatia.sdk.auth.account.phoneChange.method

import com.google.gson.annotations.SerializedName

import ru.evtatia.sdk.auth.model.ProcessError

data class PhoneChangeConfirmPhoneErrorResponse(
    @SerializedName("error") val error: ProcessError
) : PhoneChangeConfirmPhoneResponse()
