package ru.evtatia.sdk.auth.passport.commands

import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.account.socialAccount.method.ConnectSocialAccountResponse
import ru.evtatia.sdk.march.Command

/**
 * Command being used to start binding Sber ID
 * @param transform builds an ACTION of current feature based on repository call result
 */
class StartBindingSberIdCommand<out ACTION>(
    val transform: (Result<ConnectSocialAccountResponse>) -> ACTION
) : Command<Result<ConnectSocialAccountResponse>, ACTION>
