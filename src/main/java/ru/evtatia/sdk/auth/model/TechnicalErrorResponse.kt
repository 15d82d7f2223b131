/*
 * Error response body with an optional retryAfter value read by Gson.
 */
package ru.evtatia.sdk.auth.model

import com.google.gson.annotations.SerializedName

data class TechnicalErrorResponse(@SerializedName("retryAfter") val retryAfter: Int?) : ErrorResponse()
