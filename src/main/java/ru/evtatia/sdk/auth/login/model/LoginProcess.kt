package ru.evtatia.sdk.auth.login.model

import org.threeten.bp.OffsetDateTime

/**
 * A state of the login process's state machine.
 */
internal sealed class LoginProcess {
    abstract val id: String
    abstract val expireAt: OffsetDateTime
    abstract val addToBackStack: Boolean
}
