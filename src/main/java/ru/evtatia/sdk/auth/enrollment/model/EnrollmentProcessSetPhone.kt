package ru.evtatia.sdk.auth.enrollment.model

import com.google.gson.annotations.SerializedName
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.model.CountryCallingCode

/**
 * Set phone state in process's state machine.
 *
 * @param id identifier of enrollment process
 * @param expireAt expiration date of enrollment process
 * @param addToBackStack need to add process state to back stack
 * @param countryCallingCodes country calling codes
 * @param prefilledPhone pre-filled phone
 */
data class EnrollmentProcessSetPhone(
    @SerializedName("id") override val id: String,
    @SerializedName("expireAt") override val expireAt: OffsetDateTime,
    @SerializedName("addToBackStack") override val addToBackStack: Boolean,
    @SerializedName("countryCallingCodes") val countryCallingCodes: List<CountryCallingCode>,
    @SerializedName("prefilledPhone") val prefilledPhone: String?
) : EnrollmentProcess()
