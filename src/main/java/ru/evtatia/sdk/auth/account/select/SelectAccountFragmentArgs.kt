/*
 * Holds the select-account screen's navigation arguments and converts them to and from a Bundle.
 * toBundle writes the four values under fixed string keys, and fromBundle reads those same keys
 * back. fromBundle rejects a Bundle with a missing or null value by throwing
 * IllegalArgumentException, so a round trip through toBundle and fromBundle gives back an equal
 * instance. Because accounts is an array, equals, hashCode and toString are written by hand to
 * compare, hash and print its contents instead of the array reference.
 */
package ru.evtatia.sdk.auth.account.select

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.ProcessType
import ru.evtatia.sdk.auth.model.Account

data class SelectAccountFragmentArgs(
    val processId: String,
    val accounts: Array<Account>,
    val processType: ProcessType,
    val expireAt: OffsetDateTime
) : NavArgs {
    /**
     * The casts below name types that are not declared Parcelable or Serializable at the type
     * level, so the warning is silenced. The isAssignableFrom checks decide at runtime which cast
     * actually runs.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("processId", this.processId)
        // putParcelableArray takes an Array<Account> here, so Account must be Parcelable;
        // fromBundle casts each element back to Account.
        result.putParcelableArray("accounts", this.accounts)
        // Parcelable is tried before Serializable, so a type implementing both is stored as a
        // Parcelable. A type implementing neither makes toBundle throw
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ProcessType::class.java)) {
            result.putParcelable("processType", this.processType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProcessType::class.java)) {
            result.putSerializable("processType", this.processType as Serializable)
        } else {
            throw UnsupportedOperationException(ProcessType::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        // threetenbp's OffsetDateTime is Serializable, so the second branch is the one that stores
        // expireAt.
        if (Parcelable::class.java.isAssignableFrom(OffsetDateTime::class.java)) {
            result.putParcelable("expireAt", this.expireAt as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OffsetDateTime::class.java)) {
            result.putSerializable("expireAt", this.expireAt as Serializable)
        } else {
            throw UnsupportedOperationException(OffsetDateTime::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * contentToString prints the Account elements, whereas the default array toString would print
     * only a type and hash.
     */
    override fun toString(): String {
        return "SelectAccountFragmentArgs(processId=$processId, accounts=${accounts.contentToString()}, " +
            "processType=$processType, expireAt=$expireAt)"
    }

    /**
     * A data class would compare arrays by reference, so two args holding separate but equal
     * account arrays would differ; contentEquals compares them element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SelectAccountFragmentArgs
        if (processId != other.processId) return false
        if (!accounts.contentEquals(other.accounts)) return false
        if (processType != other.processType) return false
        if (expireAt != other.expireAt) return false
        return true
    }

    /**
     * Uses the same fields as equals, with accounts hashed by content, so equal instances hash
     * equally. Each step is 31 * previous + next field hash; for example, hashes 1, 2, 3 and 4
     * give ((1*31+2)*31+3)*31+4 = 31810.
     */
    override fun hashCode(): Int {
        var result = processId.hashCode()
        result = 31 * result + accounts.contentHashCode()
        result = 31 * result + processType.hashCode()
        result = 31 * result + expireAt.hashCode()
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectAccountFragmentArgs {
            // Sets the class loader before any read so that the Bundle can unmarshal the Account
            // parcelables in the accounts array.
            bundle.classLoader = SelectAccountFragmentArgs::class.java.classLoader
            val __processId: String?
            if (bundle.containsKey("processId")) {
                __processId = bundle.getString("processId")
                if (__processId == null) {
                    throw IllegalArgumentException("Argument \"processId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"processId\" is missing and does not have an android:defaultValue")
            }
            val __accounts: Array<Account>?
            if (bundle.containsKey("accounts")) {
                // A null array stays null and is rejected below. An element that is not an Account
                // makes the cast throw ClassCastException.
                __accounts = bundle.getParcelableArray("accounts")?.map { it as Account }?.toTypedArray()
                if (__accounts == null) {
                    throw IllegalArgumentException("Argument \"accounts\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"accounts\" is missing and does not have an android:defaultValue")
            }
            val __processType : ProcessType?
            if (bundle.containsKey("processType")) {
                if (Parcelable::class.java.isAssignableFrom(ProcessType::class.java) ||
                    Serializable::class.java.isAssignableFrom(ProcessType::class.java)) {
                    // bundle.get returns the stored value whether it was written as a Parcelable
                    // or as a Serializable. A value of another type makes this cast throw
                    // ClassCastException.
                    __processType = bundle.get("processType") as ProcessType?
                } else {
                    throw UnsupportedOperationException(ProcessType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__processType == null) {
                    throw IllegalArgumentException("Argument \"processType\" is marked as non-null but was passed a " +
                        "null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"processType\" is missing and does not have an " +
                    "android:defaultValue")
            }
            val __expireAt : OffsetDateTime?
            if (bundle.containsKey("expireAt")) {
                if (Parcelable::class.java.isAssignableFrom(OffsetDateTime::class.java) ||
                    Serializable::class.java.isAssignableFrom(OffsetDateTime::class.java)) {
                    // Reads back the value toBundle stored with putSerializable; a value of any
                    // other type makes the cast throw ClassCastException.
                    __expireAt = bundle.get("expireAt") as OffsetDateTime?
                } else {
                    throw UnsupportedOperationException(OffsetDateTime::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__expireAt == null) {
                    throw IllegalArgumentException("Argument \"expireAt\" is marked as non-null but was passed a " +
                        "null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"expireAt\" is missing and does not have an " +
                    "android:defaultValue")
            }
            return SelectAccountFragmentArgs(__processId, __accounts, __processType, __expireAt)
        }
    }
}
