package ru.evtatia.sdk.auth.account.select.adapter

/**
 * A row of the account selection list.
 */
sealed class SelectAccountItem

/** The row that creates a new account. */
object NewAccountItem : SelectAccountItem()

/** The view type of each row kind; SelectAccountAdapter uses the ordinal. */
internal enum class SelectAccountItemType { NEW_ACCOUNT_ITEM, HEADER_ITEM, ACCOUNT_ITEM }
