/*
 * Adapts the select-account list of header, new-account and account entries to RecyclerView rows,
 * with SelectAccountDiffUtil computing updates. getItemViewType encodes each entry's kind as a
 * SelectAccountItemType ordinal, and onCreateViewHolder decodes that ordinal to build the matching
 * holder. That pairing is what makes the holder casts in onBindViewHolder hold.
 */
package ru.evtatia.sdk.auth.account.select.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import ru.evtatia.sdk.auth.view.ItemImageRoundIconServicesView
import ru.evtatia.sdk.gui.widget.headline.HeadlinePrimaryLargeView
import ru.evtatia.sdk.gui.widgetV2.list.item_detail.ItemImageRoundDetailView

internal class SelectAccountAdapter(
    private val onCreate: () -> Unit,
    private val onSelect: (String) -> Unit,
    private val onMigrate: (String) -> Unit,
) : ListAdapter<SelectAccountItem, SelectAccountViewHolder<*>>(SelectAccountDiffUtil()) {

    override fun getItemViewType(position: Int): Int {
        // This when expression has no else branch, so it must cover every SelectAccountItem
        // subtype. Adding a new subtype therefore requires a new view type here.
        val viewType = when (getItem(position)) {
            is NewAccountItem -> SelectAccountItemType.NEW_ACCOUNT_ITEM
            is HeaderItem -> SelectAccountItemType.HEADER_ITEM
            is AccountItem -> SelectAccountItemType.ACCOUNT_ITEM
        }
        return viewType.ordinal
    }

    override fun onBindViewHolder(holder: SelectAccountViewHolder<*>, position: Int) {
        // Click listeners are set again on every bind because recycled holders would otherwise
        // keep the listener of their previous item.
        when (val item = getItem(position)) {
            is NewAccountItem -> {
                (holder as NewAccountHolder).bind(item)
                holder.itemView.setOnClickListener { onCreate() }
            }
            is HeaderItem -> {
                (holder as HeaderHolder).bind(item)
            }
            is AccountItem -> {
                (holder as AccountHolder).bind(item)
                holder.itemView.setOnClickListener(
                    if (item.account.migrationRequired == true) {
                        View.OnClickListener { onMigrate(item.account.uid) }
                    } else {
                        View.OnClickListener { onSelect(item.account.uid) }
                    }
                )
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectAccountViewHolder<*> {
        val context = parent.context
        // Reverses the ordinal from getItemViewType. For example, ordinal 2 maps back to the third
        // enum constant, so the enum order only needs to be the same at both ends.
        val viewType = SelectAccountItemType.values()[viewType]
        return when (viewType) {
            SelectAccountItemType.NEW_ACCOUNT_ITEM -> NewAccountHolder(ItemImageRoundDetailView(context))
            SelectAccountItemType.HEADER_ITEM -> HeaderHolder(HeadlinePrimaryLargeView(context))
            SelectAccountItemType.ACCOUNT_ITEM -> AccountHolder(ItemImageRoundIconServicesView(context))
        }
    }
}
