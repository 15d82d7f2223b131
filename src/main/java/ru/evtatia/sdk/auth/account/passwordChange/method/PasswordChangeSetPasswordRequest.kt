/*
 * Request body that Gson writes as one JSON field named "value".
 */
package ru.evtatia.sdk.auth.account.passwordChange.method

import com.google.gson.annotations.SerializedName

internal data class PasswordChangeSetPasswordRequest(@SerializedName("value") val value: String)
