/*
 * Gson maps the JSON key "process" onto a ChangePasswordProcess, giving the success subtype of
 * PasswordChangeConfirmPhoneResendResponse.
 */
package ru.evtatia.sdk.auth.account.passwordChange.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.account.model.ChangePasswordProcess

internal data class PasswordChangeConfirmPhoneResendSuccessResponse(
        @SerializedName("process")
        val process: ChangePasswordProcess
) : PasswordChangeConfirmPhoneResendResponse()
