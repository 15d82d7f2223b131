package ru.evtatia.sdk.auth.account

import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.account.model.UserAccount

/**
 * Account data of a signed-in user; supplied by the caller.
 */
interface AccountRepository {
    /** Loads the account the access token belongs to. */
    suspend fun account(token: String): Result<UserAccount>
}
