/*
 * Binds a HeaderItem by putting its title into the headline view.
 */
package ru.evtatia.sdk.auth.account.select.adapter

import ru.evtatia.sdk.gui.widget.headline.HeadlinePrimaryLargeView

internal class HeaderHolder(private val headlineView: HeadlinePrimaryLargeView) :
    SelectAccountViewHolder<HeaderItem>(headlineView) {

    override fun bind(item: HeaderItem) {
        headlineView.text = item.title
    }
}
