/*
 * Decodes OauthCodeParameters by reading the "service" field as an OauthServiceProvider and
 * choosing the subtype from it. SBER is decoded from the whole JSON as SberOauthCodeParameters.
 * APPLE returns the AppleOauthCodeParameters object without reading any other fields. A missing or
 * unrecognized provider throws UpdateRequiredException.
 */
package ru.evtatia.sdk.auth.account.socialAccount.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.UpdateRequiredException
import ru.evtatia.sdk.auth.account.socialAccount.model.AppleOauthCodeParameters
import ru.evtatia.sdk.auth.account.socialAccount.model.OauthCodeParameters
import ru.evtatia.sdk.auth.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.account.socialAccount.model.SberOauthCodeParameters

internal class OauthCodeParametersDeserializer : JsonDeserializer<OauthCodeParameters> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): OauthCodeParameters {
        val provider: OauthServiceProvider? =
            context.deserialize(json.asJsonObject["service"], OauthServiceProvider::class.java)

        return when (provider) {
            OauthServiceProvider.SBER ->
                context.deserialize(json, SberOauthCodeParameters::class.java)
            // No further fields are read for Apple, so any extra data in the JSON is dropped.
            OauthServiceProvider.APPLE ->
                AppleOauthCodeParameters
            else -> throw UpdateRequiredException()
        }
    }
}
