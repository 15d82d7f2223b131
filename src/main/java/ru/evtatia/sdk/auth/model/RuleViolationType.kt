/*
 * Lists the kinds of rule violation, with Gson mapping each JSON string value to its constant
 * through SerializedName.
 */
package ru.evtatia.sdk.auth.model

import com.google.gson.annotations.SerializedName

enum class RuleViolationType {
    @SerializedName("InvalidAccessCode")
    INVALID_ACCESS_CODE,
    @SerializedName("AuthorizationRevoked")
    AUTHORIZATION_REVOKED,
    @SerializedName("UnsupportedSocialAccount")
    UNSUPPORTED_SOCIAL_ACCOUNT
}
