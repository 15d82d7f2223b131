/*
 * Lets the NotRegistered singleton travel through a Parcel by writing one marker int and reading
 * back the same object, not a copy.
 */
package ru.evtatia.sdk.auth.model

import android.os.Parcel
import android.os.Parcelable

object NotRegistered : ProcessError(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeInt(1) }

    @JvmField
    val CREATOR: Parcelable.Creator<NotRegistered?> = object : Parcelable.Creator<NotRegistered?> {
        // Returns null only for a zero marker, which writeToParcel never writes.
        override fun createFromParcel(source: Parcel): NotRegistered? =
            if (source.readInt() != 0) NotRegistered else null

        override fun newArray(size: Int): Array<NotRegistered?> = arrayOfNulls(size)
    }
}
