/*
 * Actions are nested in the object, so code names them as SelectAccount.Action.SelectAccount and
 * so on; each carries the process id and its expireAt.
 */
package ru.evtatia.sdk.auth.account.select

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.model.Account

/**
 * Actions of the account selection screen.
 */
object SelectAccount {
    sealed class Action {
        data class SelectAccount(
            val uid: String,
            val accounts: List<Account>,
            val processId: String,
            val expireAt: OffsetDateTime
        ) : Action()

        /**
         * Fields match SelectAccount; only the type separates the two.
         */
        data class MigrateAccount(
            val uid: String,
            val accounts: List<Account>,
            val processId: String,
            val expireAt: OffsetDateTime
        ) : Action()

        data class CreateNewAccount(val processId: String, val expireAt: OffsetDateTime) : Action()
    }
}
