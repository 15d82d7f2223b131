/*
 * Five Gson-mapped records, each a nullable string with a modifiable flag, share two private
 * helpers: creator turns a read lambda into each Parcelable.Creator, and Parcel.write does every
 * writeToParcel. Each CREATOR reads in the order write writes, so changing one side alone breaks
 * unparcelling.
 */
package ru.evtatia.sdk.auth.account.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

// The parts of UserAccount besides PhoneInfo, parcelled the same way: the nullable string, then
// modifiable as 1 or 0.

data class EmailInfo(
    @SerializedName("title") val title: String?,
    @SerializedName("modifiable") val modifiable: Boolean
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field of the class, where Android's Parcelable
         * machinery looks it up.
         */
        @JvmField
        val CREATOR = creator { EmailInfo(it.readString(), it.readInt() != 0) }
    }
    override fun describeContents(): Int = 0
    /**
     * CREATOR turns the written int back with != 0, so 1 gives true and 0 gives false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.write(title, modifiable)
}

data class DisplayNameInfo(
    @SerializedName("title") val title: String?,
    @SerializedName("modifiable") val modifiable: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = creator { DisplayNameInfo(it.readString(), it.readInt() != 0) }
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.write(title, modifiable)
}

data class PasswordInfo(
    @SerializedName("title") val title: String?,
    @SerializedName("modifiable") val modifiable: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = creator { PasswordInfo(it.readString(), it.readInt() != 0) }
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.write(title, modifiable)
}

data class AvatarInfo(
    @SerializedName("url") val url: String?,
    @SerializedName("modifiable") val modifiable: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = creator { AvatarInfo(it.readString(), it.readInt() != 0) }
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.write(url, modifiable)
}

data class LanguageInfo(
    @SerializedName("title") val title: String?,
    @SerializedName("modifiable") val modifiable: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = creator { LanguageInfo(it.readString(), it.readInt() != 0) }
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.write(title, modifiable)
}

/**
 * Reified T lets arrayOfNulls build a typed array for newArray; crossinline is needed because read
 * runs inside the anonymous object rather than in the inlined body.
 */
private inline fun <reified T> creator(crossinline read: (Parcel) -> T): Parcelable.Creator<T> = object : Parcelable.Creator<T> {
    override fun createFromParcel(parcel: Parcel): T = read(parcel)
    override fun newArray(size: Int) = arrayOfNulls<T>(size)
}

/**
 * writeString accepts null and the matching readString returns null, so a missing title or url
 * survives the round trip.
 */
private fun Parcel.write(value: String?, modifiable: Boolean) {
    writeString(value)
    writeInt(if (modifiable) 1 else 0)
}
