/*
 * Gson pairs a ChangePhoneProcess from "process" with the "tmxSessionId" string; unlike its
 * siblings, it extends no response type.
 */
package ru.evtatia.sdk.auth.account.phoneChange.method

import com.google.gson.annotations.SerializedName

import ru.evtatia.sdk.auth.account.model.ChangePhoneProcess

data class PhoneSuccessResponse(
    @SerializedName("process") val process: ChangePhoneProcess,
    @SerializedName("tmxSessionId") val tmxSessionId: String,
)
