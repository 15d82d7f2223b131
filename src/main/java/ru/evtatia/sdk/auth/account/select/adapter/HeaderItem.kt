/*
 * List entry carrying the title text for a header row.
 */
package ru.evtatia.sdk.auth.account.select.adapter

data class HeaderItem(val title: CharSequence) : SelectAccountItem()
