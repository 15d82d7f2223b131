/*
 * Gathers a user's profile sections, services and optional social accounts, filled by Gson from
 * JSON and flattened into one Parcel. writeToParcel writes the uid, then each nested section
 * through its own writeToParcel, then both lists. createFromParcel reads them back through each
 * nested CREATOR in exactly that order, because no field carries a tag. Each list is stored as a
 * count followed by its items, and the nullable social account list is preceded by a presence
 * flag.
 */
package ru.evtatia.sdk.auth.account.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserAccount(
    @SerializedName("uid")
    val uid: String,
    @SerializedName("email")
    val email: EmailInfo,
    @SerializedName("phone")
    val phone: PhoneInfo,
    @SerializedName("displayName")
    val displayName: DisplayNameInfo,
    @SerializedName("password")
    val password: PasswordInfo,
    @SerializedName("avatar")
    val avatar: AvatarInfo,
    @SerializedName("language")
    val language: LanguageInfo,
    @SerializedName("services")
    val services: List<Service>,
    @SerializedName("socialAccounts")
    val socialAccounts: List<SocialAccount>?
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<UserAccount> {
            override fun createFromParcel(parcel: Parcel) = UserAccount(
                uid = parcel.readString()!!,
                email = EmailInfo.CREATOR.createFromParcel(parcel),
                phone = PhoneInfo.CREATOR.createFromParcel(parcel),
                displayName = DisplayNameInfo.CREATOR.createFromParcel(parcel),
                password = PasswordInfo.CREATOR.createFromParcel(parcel),
                avatar = AvatarInfo.CREATOR.createFromParcel(parcel),
                language = LanguageInfo.CREATOR.createFromParcel(parcel),
                services = mutableListOf<Service>().apply {
                    // Reads the count written before the services and then that many items, so a
                    // count of 0 gives an empty list.
                    repeat(parcel.readInt()) { add(Service.CREATOR.createFromParcel(parcel)) }
                },
                // presence flag, then size and items
                socialAccounts = if (parcel.readInt() != 0) {
                    mutableListOf<SocialAccount>().apply {
                        repeat(parcel.readInt()) { add(SocialAccount.CREATOR.createFromParcel(parcel)) }
                    }
                } else {
                    // A flag of 0 means the list was null when written, so no size follows it.
                    null
                }
            )
            override fun newArray(size: Int) = arrayOfNulls<UserAccount>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(uid)
        email.writeToParcel(parcel, 0)
        phone.writeToParcel(parcel, 0)
        displayName.writeToParcel(parcel, 0)
        password.writeToParcel(parcel, 0)
        avatar.writeToParcel(parcel, 0)
        language.writeToParcel(parcel, 0)
        writeInt(services.size)
        services.forEach { it.writeToParcel(parcel, 0) }
        // A null list writes only 0, while an empty list writes 1 then 0 and reads back as an
        // empty list rather than null.
        socialAccounts?.let { accounts->
            writeInt(1)
            writeInt(accounts.size)
            accounts.forEach { it.writeToParcel(parcel, 0) }
        } ?: run {
            writeInt(0)
        }

    }
}
