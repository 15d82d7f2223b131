/*
 * Gson maps the single identifier string to a "value" JSON field.
 */
package ru.evtatia.sdk.auth.login.method

import com.google.gson.annotations.SerializedName

internal data class LoginEnterIdentifierRequest(
    @SerializedName("value")
    val value: String
)
