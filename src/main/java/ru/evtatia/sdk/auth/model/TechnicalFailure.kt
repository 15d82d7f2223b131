/*
 * Parcelable failure carrying an optional retryAfter value, so a null survives the Parcel round
 * trip apart from any number.
 */
package ru.evtatia.sdk.auth.model

import android.os.Parcel
import android.os.Parcelable

data class TechnicalFailure(val retryAfter: Int? = null) : Failure(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag followed by the value; null writes only the flag
        if (retryAfter != null) {
            parcel.writeInt(1)
            parcel.writeInt(retryAfter)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TechnicalFailure> {
        override fun createFromParcel(parcel: Parcel): TechnicalFailure {
            // Reads the value only after a nonzero flag: 30 is written as 1 then 30 and read back
            // as 30, while null is written as a lone 0.
            return TechnicalFailure(if (parcel.readInt() != 0) parcel.readInt() else null)
        }

        override fun newArray(size: Int): Array<TechnicalFailure?> {
            return arrayOfNulls(size)
        }
    }
}
