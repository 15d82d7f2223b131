/*
 * Wraps the create-new-account click as a no-argument function that sends a CreateNewAccount
 * action, with the host fragment's current process id and expiry, to its presenter.
 */
package ru.evtatia.sdk.auth.account.select

class CreateNewAccountHandler(private val fragment: SelectAccountFragmentHost) : (() -> Unit) {
    override fun invoke() {
        fragment.selectFragment.presenter()
            .handleAction(
                SelectAccount.Action.CreateNewAccount(
                    processId = fragment.selectFragment.processId(),
                    expireAt = fragment.selectFragment.expireAt()
                )
            )
    }
}
