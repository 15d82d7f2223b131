/*
 * Parcelable failure holding one violated rule, stored by its constant name such as
 * INVALID_ACCESS_CODE rather than its Gson name.
 */
package ru.evtatia.sdk.auth.model

import android.os.Parcel
import android.os.Parcelable

data class RulesViolationFailure(val rule: RuleViolationType) : Failure(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rule.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RulesViolationFailure> {
        override fun createFromParcel(parcel: Parcel): RulesViolationFailure {
            // Throws on a null string because of !!, and throws on a name that matches no constant
            // because of valueOf.
            return RulesViolationFailure(RuleViolationType.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<RulesViolationFailure?> {
            return arrayOfNulls(size)
        }
    }
}
