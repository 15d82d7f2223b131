/*
 * Gson maps the single password string to a "value" JSON field.
 */
package ru.evtatia.sdk.auth.login.method

import com.google.gson.annotations.SerializedName

internal data class LoginEnterPasswordRequest(
    @SerializedName("value")
    val value: String
)
