/*
 * Binds an AccountItem to its row view: the account title, the logo URL (an empty string when
 * null) and the account's services. It also carries the PaddingItemDecoration.Separated marker.
 */
package ru.evtatia.sdk.auth.account.select.adapter

import ru.evtatia.sdk.auth.utils.PaddingItemDecoration
import ru.evtatia.sdk.auth.view.ItemImageRoundIconServicesView

internal class AccountHolder(private val accountView: ItemImageRoundIconServicesView) :
    SelectAccountViewHolder<AccountItem>(accountView), PaddingItemDecoration.Separated {

    override fun bind(item: AccountItem) {
        val account = item.account
        accountView.setTitle(account.title)
        accountView.setLeftImageUrl(account.logoUrl.orEmpty())
        accountView.setServices(account.services)
    }
}
