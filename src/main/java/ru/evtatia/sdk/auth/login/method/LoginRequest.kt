package ru.evtatia.sdk.auth.login.method

import com.google.gson.annotations.SerializedName

/**
 * Request that starts a login; LoginRequestSerializer writes the subclass that type names.
 */
sealed class LoginRequest(
    @SerializedName("type")
    val type: Type
) {
    enum class Type { ENROLLMENT, IDENTIFIER, OAUTH }
}

/** Starts a login by identifier; the identifier follows in LoginEnterIdentifierRequest. */
internal class LoginIdentifierRequest : LoginRequest(Type.IDENTIFIER)

/** Starts a login through OAuth; the code follows in LoginEnterOauthCodeRequest. */
internal class LoginOauthRequest : LoginRequest(Type.OAUTH)
