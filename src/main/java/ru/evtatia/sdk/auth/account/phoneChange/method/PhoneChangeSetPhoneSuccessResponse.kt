/*
 * Gson reads the "process" key into a ChangePhoneProcess, giving the success branch of
 * PhoneChangeSetPhoneResponse.
 */
package ru.evtatia.sdk.auth.account.phoneChange.method

import com.google.gson.annotations.SerializedName

import ru.evtatia.sdk.auth.account.model.ChangePhoneProcess

data class PhoneChangeSetPhoneSuccessResponse(
    @SerializedName("process") val process: ChangePhoneProcess,
) : PhoneChangeSetPhoneResponse()
