/*
 * Public Gson model with no base class, holding a ChangePasswordProcess and a nullable
 * tmxSessionId.
 */
package ru.evtatia.sdk.auth.account.passwordChange.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.account.model.ChangePasswordProcess

data class PasswordSuccessResponse(
    @SerializedName("tmxSessionId") val tmxSessionId: String?,
    @SerializedName("process") val process: ChangePasswordProcess
)
