/*
 * Carries an optional raw error body as a parcelable failure, written and read as a single
 * nullable string.
 */
package ru.evtatia.sdk.auth.model

import android.os.Parcel
import android.os.Parcelable

data class RequestParametersFailure(val rawErrorBody: String? = null): Failure(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The body is the only field, so one string holds the whole state, and a null body comes
        // back as null.
        parcel.writeString(rawErrorBody)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestParametersFailure> {
        override fun createFromParcel(parcel: Parcel): RequestParametersFailure {
            return RequestParametersFailure(parcel.readString())
        }

        override fun newArray(size: Int): Array<RequestParametersFailure?> {
            return arrayOfNulls(size)
        }
    }
}
