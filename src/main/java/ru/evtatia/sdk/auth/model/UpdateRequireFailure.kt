/*
 * Lets the UpdateRequireFailure singleton pass through a Parcel as one marker int and come back as
 * the same object, not a copy.
 */
package ru.evtatia.sdk.auth.model

import android.os.Parcel
import android.os.Parcelable

object UpdateRequireFailure : Failure(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeInt(1) }

    @JvmField
    val CREATOR: Parcelable.Creator<UpdateRequireFailure?> =
        object : Parcelable.Creator<UpdateRequireFailure?> {
            override fun createFromParcel(source: Parcel): UpdateRequireFailure? =
                if (source.readInt() != 0) UpdateRequireFailure else null

            override fun newArray(size: Int): Array<UpdateRequireFailure?> = arrayOfNulls(size)
        }
}
