package ru.evtatia.sdk.auth.account.select

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.model.Account
import ru.evtatia.sdk.march.RuntimeViewModel

/**
 * Gives the account handlers the selection screen they act for.
 */
interface SelectAccountFragmentHost {
    val selectFragment: SelectFragment

    /** The selection screen: its presenter, the offered accounts and the process they are for. */
    interface SelectFragment {
        fun presenter(): RuntimeViewModel<*, SelectAccount.Action, *>
        fun accounts(): List<Account>
        fun processId(): String
        fun expireAt(): OffsetDateTime
    }
}
