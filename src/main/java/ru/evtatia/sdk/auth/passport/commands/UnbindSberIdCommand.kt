package ru.evtatia.sdk.auth.passport.commands

import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.account.model.UserAccount
import ru.evtatia.sdk.march.Command

/**
 * Command being used to unbind Sber ID
 * @param transform builds an ACTION of current feature based on repository call result
 */
class UnbindSberIdCommand<out ACTION>(
    val transform: (Result<UserAccount>) -> ACTION
) : Command<Result<UserAccount>, ACTION>
