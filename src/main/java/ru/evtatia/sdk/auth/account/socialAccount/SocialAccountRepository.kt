package ru.evtatia.sdk.auth.account.socialAccount

import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.account.model.UserAccount
import ru.evtatia.sdk.auth.account.socialAccount.method.ConnectSocialAccountResponse
import ru.evtatia.sdk.auth.account.socialAccount.method.SocialAccountRequest
import ru.evtatia.sdk.auth.account.socialAccount.model.OauthServiceProvider

/**
 * Binds and unbinds the user's social accounts; supplied by the caller.
 */
interface SocialAccountRepository {
    /** Starts binding the social account the request names. */
    suspend fun socialAccount(request: SocialAccountRequest): Result<ConnectSocialAccountResponse>

    /** Unbinds the service's account and returns the updated user account. */
    suspend fun deleteSocialAccount(service: OauthServiceProvider): Result<UserAccount>
}
