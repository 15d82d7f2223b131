/*
 * Deletes the SBER social account through the repository and passes the resulting Result, success
 * or failure, to the command's transform to build the feature's action.
 */
package ru.evtatia.sdk.auth.passport.commands

import ru.evtatia.sdk.auth.account.socialAccount.SocialAccountRepository
import ru.evtatia.sdk.auth.account.socialAccount.model.OauthServiceProvider

class UnbindSberIdCommandExecutor<ACTION>(
    private val socialAccountRepository: SocialAccountRepository
) : CommandExecutor<ACTION, UnbindSberIdCommand<ACTION>> {
    override suspend fun execute(command: UnbindSberIdCommand<ACTION>): ACTION {
        val result = socialAccountRepository.deleteSocialAccount(OauthServiceProvider.SBER)
        return command.transform(result)
    }
}
