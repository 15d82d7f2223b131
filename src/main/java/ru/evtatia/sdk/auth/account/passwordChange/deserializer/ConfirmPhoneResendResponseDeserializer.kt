/*
 * Splits confirm-phone resend responses into error and success forms by the presence of an "error"
 * key. Gson then reads the fields of whichever class is chosen.
 */
package ru.evtatia.sdk.auth.account.passwordChange.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeConfirmPhoneResendErrorResponse
import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeConfirmPhoneResendResponse
import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeConfirmPhoneResendSuccessResponse

internal class ConfirmPhoneResendResponseDeserializer : JsonDeserializer<PasswordChangeConfirmPhoneResendResponse> {

    override fun deserialize(
        json: JsonElement, typeOfT: Type,
        context: JsonDeserializationContext
    ): PasswordChangeConfirmPhoneResendResponse {
        // asJsonObject throws when the element is not a JSON object, so an array or primitive body
        // fails here rather than in either branch.
        return if (json.asJsonObject.has("error")) {
            context.deserialize<PasswordChangeConfirmPhoneResendErrorResponse>(
                json,
                PasswordChangeConfirmPhoneResendErrorResponse::class.java
            )
        } else {
            // Typing the call as the base response type returns the success object without a cast.
            context.deserialize<PasswordChangeConfirmPhoneResendResponse>(
                json,
                PasswordChangeConfirmPhoneResendSuccessResponse::class.java
            )
        }
    }
}
