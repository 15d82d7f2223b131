package ru.evtatia.sdk.auth.account.select.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of one row kind; bind shows the item in the holder's view.
 */
internal abstract class SelectAccountViewHolder<T : SelectAccountItem>(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: T)
}
