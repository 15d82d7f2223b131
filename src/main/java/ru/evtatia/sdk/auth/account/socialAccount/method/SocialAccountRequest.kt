/*
 * Gson writes oauthService from the base class and the other two names from the subclass's own
 * fields.
 */
package ru.evtatia.sdk.auth.account.socialAccount.method

import com.google.gson.annotations.SerializedName

import ru.evtatia.sdk.auth.account.socialAccount.model.OauthServiceProvider

/**
 * Request to bind a social account; each subclass fixes the provider.
 */
abstract class SocialAccountRequest(
    @SerializedName("oauthService")
    val oauthService: OauthServiceProvider
) {
    abstract val applicationId: String
    abstract val clientId: String
}

/**
 * As a data class it compares and hashes by applicationId and clientId only, since oauthService
 * lives in the base class.
 */
internal data class SocialAccountSberRequest(
    @SerializedName("applicationId")
    override val applicationId: String,
    @SerializedName("clientId")
    override val clientId: String
) : SocialAccountRequest(OauthServiceProvider.SBER)
