/*
 * Links a possibly null title to an OAuth provider; Gson fills it from JSON, and the Parcelable
 * form writes the title and then the provider's name.
 */
package ru.evtatia.sdk.auth.account.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import ru.evtatia.sdk.auth.account.socialAccount.model.OauthServiceProvider

data class SocialAccount(
    @SerializedName("title")
    val title: String?,
    @SerializedName("service")
    val service: OauthServiceProvider
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SocialAccount> {
            // The title may read back as null, while the provider name is forced with !! and
            // valueOf throws on a name it does not know.
            override fun createFromParcel(parcel: Parcel) = SocialAccount(
                parcel.readString(),
                OauthServiceProvider.valueOf(parcel.readString()!!),
            )
            override fun newArray(size: Int) = arrayOfNulls<SocialAccount>(size)
        }
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(title)
        writeString(service.name)
    }
}
