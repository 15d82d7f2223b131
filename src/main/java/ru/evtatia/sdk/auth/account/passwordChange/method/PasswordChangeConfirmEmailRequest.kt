/*
 * Request body that Gson writes as an object with one string field, "value".
 */
package ru.evtatia.sdk.auth.account.passwordChange.method

import com.google.gson.annotations.SerializedName

data class PasswordChangeConfirmEmailRequest(
    @SerializedName("value")
    val value: String
)
