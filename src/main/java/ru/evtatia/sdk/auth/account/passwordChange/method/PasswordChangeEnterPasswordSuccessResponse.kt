/*
 * Success subtype of PasswordChangeEnterPasswordResponse; Gson fills its ChangePasswordProcess
 * from the JSON field named "process".
 */
package ru.evtatia.sdk.auth.account.passwordChange.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.account.model.ChangePasswordProcess

internal data class PasswordChangeEnterPasswordSuccessResponse(
        @SerializedName("process")
        val process: ChangePasswordProcess
) : PasswordChangeEnterPasswordResponse()
