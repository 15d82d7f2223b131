/*
 * Serializes a LoginEnterOauthCodeRequest by choosing the concrete request subclass from its
 * oauthService value and handing it to the Gson context, so the JSON written is that subclass's
 * body.
 */
package ru.evtatia.sdk.auth.login.serializer

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import ru.evtatia.sdk.auth.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.login.method.LoginEnterOauthCodeAppleRequest
import ru.evtatia.sdk.auth.login.method.LoginEnterOauthCodeRequest
import ru.evtatia.sdk.auth.login.method.LoginEnterOauthCodeSberRequest

internal class LoginEnterOauthCodeRequestSerializer : JsonSerializer<LoginEnterOauthCodeRequest> {
    override fun serialize(
        src: LoginEnterOauthCodeRequest,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {

        // This when is an expression over the enum, so it must cover every provider and a new
        // OauthServiceProvider value stops compilation until a branch is added; a request whose
        // class disagrees with its provider throws ClassCastException.
        return when (src.oauthService) {
            OauthServiceProvider.APPLE -> {
                context.serialize(src as LoginEnterOauthCodeAppleRequest)
            }
            OauthServiceProvider.SBER -> {
                context.serialize(src as LoginEnterOauthCodeSberRequest)
            }
        }
    }
}
