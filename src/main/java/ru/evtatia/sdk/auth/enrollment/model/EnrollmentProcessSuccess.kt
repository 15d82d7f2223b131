package ru.evtatia.sdk.auth.enrollment.model

import com.google.gson.annotations.SerializedName
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.account.socialAccount.model.BindSocialAccountResult

/**
 * Enroll success state in process's state machine.
 *
 * @param id identifier of enrollment process
 * @param expireAt expiration date of enrollment process
 * @param addToBackStack need to add process state to back stack
 * @param accessToken created access token
 * @param bindSocialAccountResult result of binding social account
 */
data class EnrollmentProcessSuccess(
    @SerializedName("id") override val id: String,
    @SerializedName("expireAt") override val expireAt: OffsetDateTime,
    @SerializedName("addToBackStack") override val addToBackStack: Boolean,
    @SerializedName("accessToken") val accessToken: String,
    @SerializedName("bindSocialAccountResult") val bindSocialAccountResult: BindSocialAccountResult?
) : EnrollmentProcess()
