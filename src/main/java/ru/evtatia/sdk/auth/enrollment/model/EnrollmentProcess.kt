package ru.evtatia.sdk.auth.enrollment.model

import org.threeten.bp.OffsetDateTime

/**
 * A state of the enrollment process's state machine.
 */
sealed class EnrollmentProcess {
    abstract val id: String
    abstract val expireAt: OffsetDateTime
    abstract val addToBackStack: Boolean
}
