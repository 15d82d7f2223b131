/*
 * Account is read from JSON by Gson names and parcelled by hand. writeToParcel and
 * createFromParcel must agree field by field: uid, title, logoUrl, a service count followed by
 * each Service, then migrationRequired as an int.
 */
package ru.evtatia.sdk.auth.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.account.model.Service

/**
 * An account offered for selection; migrationRequired true sends it through migration first.
 */
data class Account(
    @SerializedName("uid")
    val uid: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("logoUrl")
    val logoUrl: String?,
    @SerializedName("services")
    val services: List<Service>,
    @SerializedName("migrationRequired")
    val migrationRequired: Boolean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(title)
        parcel.writeString(logoUrl)
        // The count tells createFromParcel how many Service records to read; an empty list writes
        // 0 and reads back empty.
        parcel.writeInt(services.size)
        services.forEach { it.writeToParcel(parcel, 0) }
        // -1 stands for a null migrationRequired
        parcel.writeInt(migrationRequired?.let { if (it) 1 else 0 } ?: -1)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Account> {
        /**
         * A null uid or title throws at !!; a read -1 fails takeIf and gives null, 1 gives true,
         * and 0 gives false.
         */
        override fun createFromParcel(parcel: Parcel) = Account(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            List(parcel.readInt()) { Service.CREATOR.createFromParcel(parcel) },
            parcel.readInt().takeIf { it >= 0 }?.let { it == 1 }
        )

        override fun newArray(size: Int): Array<Account?> = arrayOfNulls(size)
    }
}
