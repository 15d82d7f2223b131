/*
 * Holds a phone title and a modifiable flag; Gson fills it from JSON, and as a Parcelable it reads
 * its fields back in the same order it writes them.
 */
package ru.evtatia.sdk.auth.account.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PhoneInfo(
    @SerializedName("title")
    val title: String?,
    @SerializedName("modifiable")
    val modifiable: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhoneInfo> {
            override fun createFromParcel(parcel: Parcel) = PhoneInfo(
                parcel.readString(),
                parcel.readInt() != 0
            )
            override fun newArray(size: Int) = arrayOfNulls<PhoneInfo>(size)
        }
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(title)
        // The Boolean is stored as 1 or 0, and createFromParcel treats any non-zero int as true.
        writeInt(if (modifiable) 1 else 0)
    }
}
