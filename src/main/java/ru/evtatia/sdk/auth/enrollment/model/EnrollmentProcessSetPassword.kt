package ru.evtatia.sdk.auth.enrollment.model

import com.google.gson.annotations.SerializedName
import org.threeten.bp.OffsetDateTime

/**
 * Set password state in process's state machine.
 *
 * @param id identifier of enrollment process
 * @param expireAt expiration date of enrollment process
 * @param addToBackStack need to add process state to back stack
 * @param isEmailSet true if email already set, false otherwise
 */
data class EnrollmentProcessSetPassword(
    @SerializedName("id") override val id: String,
    @SerializedName("expireAt") override val expireAt: OffsetDateTime,
    @SerializedName("addToBackStack") override val addToBackStack: Boolean,
    @SerializedName("isEmailSet") val isEmailSet: Boolean
) : EnrollmentProcess()
