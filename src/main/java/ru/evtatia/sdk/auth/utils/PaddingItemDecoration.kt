package ru.evtatia.sdk.auth.utils

import androidx.recyclerview.widget.RecyclerView

/**
 * Padding of the SDK's list rows; only rows whose view holders are [Separated] get it.
 */
internal abstract class PaddingItemDecoration : RecyclerView.ItemDecoration() {
    /** Marks a view holder whose row is padded. */
    interface Separated
}
