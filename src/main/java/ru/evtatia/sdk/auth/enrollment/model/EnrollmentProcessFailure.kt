package ru.evtatia.sdk.auth.enrollment.model

import com.google.gson.annotations.SerializedName
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.model.ProcessError

/**
 * Enroll failure state in process's state machine.
 *
 * @param id identifier of enrollment process
 * @param expireAt expiration date of enrollment process
 * @param addToBackStack need to add process state to back stack
 * @param error reason of why enrollment process failed
 */
data class EnrollmentProcessFailure(
    @SerializedName("id") override val id: String,
    @SerializedName("expireAt") override val expireAt: OffsetDateTime,
    @SerializedName("addToBackStack") override val addToBackStack: Boolean,
    @SerializedName("error") val error: ProcessError
) : EnrollmentProcess()
