/*
 * Holds a scope id with its titles, read by Gson from the id and titles keys and parcelled as a
 * string then a string list.
 */
package ru.evtatia.sdk.auth.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Scope(
    @SerializedName("id")
    val id: String,
    @SerializedName("titles")
    val titles: List<String>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeStringList(titles)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Scope> {
        override fun createFromParcel(parcel: Parcel): Scope {
            // Reads in the same order that writeToParcel writes, and swapping the two reads would
            // misread the data.
            return Scope(parcel.readString()!!, parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<Scope?> {
            return arrayOfNulls(size)
        }
    }
}
