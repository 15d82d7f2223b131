/*
 * Gson writes both strings under the JSON keys "phone" and "countryCode", each declared
 * non-nullable.
 */
package ru.evtatia.sdk.auth.account.phoneChange.method

import com.google.gson.annotations.SerializedName

data class PhoneChangeSetPhoneRequest(
    @SerializedName("phone") val phone: String,
    @SerializedName("countryCode") val countryCode: String,
)
