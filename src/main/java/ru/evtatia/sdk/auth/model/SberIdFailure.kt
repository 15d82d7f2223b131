/*
 * Lets the SberIdFailure singleton pass through a Parcel as one marker int, decoding back to the
 * same object.
 */
package ru.evtatia.sdk.auth.model

import android.os.Parcel
import android.os.Parcelable

object SberIdFailure : Failure(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeInt(1) }

    @JvmField
    val CREATOR: Parcelable.Creator<SberIdFailure?> = object : Parcelable.Creator<SberIdFailure?> {
        override fun createFromParcel(source: Parcel): SberIdFailure? =
            if (source.readInt() != 0) SberIdFailure else null

        override fun newArray(size: Int): Array<SberIdFailure?> = arrayOfNulls(size)
    }
}
