/*
 * Picks the concrete ConnectSocialAccountResponse subtype by whether the JSON has an "error" key,
 * then lets Gson decode the same JSON as that subtype.
 */
package ru.evtatia.sdk.auth.account.socialAccount.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.account.socialAccount.method.ConnectSocialAccountErrorResponse
import ru.evtatia.sdk.auth.account.socialAccount.method.ConnectSocialAccountResponse
import ru.evtatia.sdk.auth.account.socialAccount.method.ConnectSocialAccountSuccessResponse

internal class ConnectSocialAccountResponseDeserializer : JsonDeserializer<ConnectSocialAccountResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ConnectSocialAccountResponse {
        // Only the key's presence is checked, not its value; an object without it, even an empty
        // one, is decoded as a success response.
        return if (json.asJsonObject.has("error")) {
            context.deserialize(json, ConnectSocialAccountErrorResponse::class.java)
        } else {
            context.deserialize(json, ConnectSocialAccountSuccessResponse::class.java)
        }
    }
}
