/*
 * Wraps a migrate click as a function of an account uid; it sends that uid, the fragment's current
 * accounts, process id and expiry to the presenter as a MigrateAccount action.
 */
package ru.evtatia.sdk.auth.account.select

class MigrateAccountHandler(private val fragment: SelectAccountFragmentHost) : ((String) -> Unit) {
    override fun invoke(uid: String) {
        fragment.selectFragment.presenter()
            .handleAction(
                SelectAccount.Action.MigrateAccount(
                    uid = uid,
                    accounts = fragment.selectFragment.accounts(),
                    processId = fragment.selectFragment.processId(),
                    expireAt = fragment.selectFragment.expireAt()
                )
            )
    }
}
