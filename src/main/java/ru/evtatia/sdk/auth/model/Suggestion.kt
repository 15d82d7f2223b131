/*
 * Holds an id and title pair, filled by Gson from the matching JSON keys and parcelled as two
 * strings.
 */
package ru.evtatia.sdk.auth.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Suggestion(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Suggestion> {
        override fun createFromParcel(parcel: Parcel): Suggestion {
            // Kotlin evaluates arguments left to right, so the first read fills id and the second
            // fills title, matching the write order; !! throws on a null string.
            return Suggestion(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Suggestion?> {
            return arrayOfNulls(size)
        }
    }
}
