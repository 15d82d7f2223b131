/*
 * Describes a service by type, title and logo URL; Gson fills it from JSON, and the Parcelable
 * form is three strings read back in the order they are written.
 */
package ru.evtatia.sdk.auth.account.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Service(
    @SerializedName("type")
    val type: ServiceType,
    @SerializedName("title")
    val title: String,
    @SerializedName("logoUrl")
    val logoUrl: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Service> {
            // Each read uses !!, so a null string throws, and valueOf throws
            // IllegalArgumentException when the stored name matches no ServiceType constant.
            override fun createFromParcel(parcel: Parcel) = Service(
                ServiceType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!
            )
            override fun newArray(size: Int) = arrayOfNulls<Service>(size)
        }
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(type.name)
        writeString(title)
        writeString(logoUrl)
    }
}
