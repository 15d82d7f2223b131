/*
 * Wraps an account click as a function of its uid, sending a SelectAccount action with the
 * fragment's accounts, process id and expiry to the presenter.
 */
package ru.evtatia.sdk.auth.account.select

class SelectAccountHandler(private val fragment: SelectAccountFragmentHost) : ((String) -> Unit) {
    override fun invoke(uid: String) {
        fragment.selectFragment.presenter()
            .handleAction(
                SelectAccount.Action.SelectAccount(
                    uid = uid,
                    accounts = fragment.selectFragment.accounts(),
                    processId = fragment.selectFragment.processId(),
                    expireAt = fragment.selectFragment.expireAt()
                )
            )
    }
}
