package ru.evtatia.sdk.auth.account.select.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * Account rows are the same row when their uid is; other rows when they are equal.
 */
internal class SelectAccountDiffUtil : DiffUtil.ItemCallback<SelectAccountItem>() {
    override fun areItemsTheSame(oldItem: SelectAccountItem, newItem: SelectAccountItem) =
        if (oldItem is AccountItem && newItem is AccountItem) oldItem.account.uid == newItem.account.uid else oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: SelectAccountItem, newItem: SelectAccountItem) = oldItem == newItem
}
