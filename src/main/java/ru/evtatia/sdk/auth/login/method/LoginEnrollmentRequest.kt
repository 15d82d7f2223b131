/*
 * Enrollment login request that passes the fixed ENROLLMENT type to LoginRequest and names its two
 * strings "enrollmentId" and "uid".
 */
package ru.evtatia.sdk.auth.login.method

import com.google.gson.annotations.SerializedName

internal data class LoginEnrollmentRequest(
    @SerializedName("enrollmentId")
    val enrollmentId: String,

    @SerializedName("uid")
    val uid: String
) : LoginRequest(
    LoginRequest.Type.ENROLLMENT
)
