/*
 * Success subtype of PasswordChangeSetPasswordResponse; Gson fills its ChangePasswordProcess from
 * the JSON field named "process".
 */
package ru.evtatia.sdk.auth.account.passwordChange.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.account.model.ChangePasswordProcess

internal data class PasswordChangeSetPasswordSuccessResponse(
        @SerializedName("process")
        val process: ChangePasswordProcess
) : PasswordChangeSetPasswordResponse()
