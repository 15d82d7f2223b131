/*
 * List entry that wraps one Account for the select-account adapter.
 */
package ru.evtatia.sdk.auth.account.select.adapter

import ru.evtatia.sdk.auth.model.Account

data class AccountItem(val account: Account) : SelectAccountItem()
