/*
 * Success subtype of PasswordChangeEnterPasswordForgotResponse; Gson deserializes the JSON object
 * under "process" into its ChangePasswordProcess.
 */
package ru.evtatia.sdk.auth.account.passwordChange.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.account.model.ChangePasswordProcess

internal data class PasswordChangeEnterPasswordForgotSuccessResponse(
        @SerializedName("process")
        val process: ChangePasswordProcess
) : PasswordChangeEnterPasswordForgotResponse()
