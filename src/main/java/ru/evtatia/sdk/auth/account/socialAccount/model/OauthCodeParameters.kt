package ru.evtatia.sdk.auth.account.socialAccount.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * What the client needs to get an OAuth code from the provider that "service" names.
 */
sealed class OauthCodeParameters

object AppleOauthCodeParameters : OauthCodeParameters()

/**
 * An OAuth authorization request to open in the Sber app: its address and query parameters.
 */
data class SberOauthCodeParameters(
    @SerializedName("url")
    val url: String,
    @SerializedName("clientId")
    val clientId: String,
    @SerializedName("scope")
    val scope: String,
    @SerializedName("state")
    val state: String
) : OauthCodeParameters(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(clientId)
        parcel.writeString(scope)
        parcel.writeString(state)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SberOauthCodeParameters> {
        override fun createFromParcel(parcel: Parcel) = SberOauthCodeParameters(
            parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!
        )

        override fun newArray(size: Int): Array<SberOauthCodeParameters?> = arrayOfNulls(size)
    }
}
