/*
 * Checks the auth SDK's JSON adapters through one Gson that registers polymorphic deserializers
 * for password change, social account and OAuth parameter types and serializers for login and
 * migration requests. Reading tests feed small JSON objects and assert which concrete subclass
 * comes back, chosen by whether an error key is present or by a step, status or service string,
 * and unknown or missing kinds must raise UpdateRequiredException. Writing tests serialize each
 * request subclass as its base type and compare the tree, including the tag the serializer adds,
 * with the expected JSON.
 */
package ru.evtatia.sdk.auth

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.evtatia.sdk.auth.account.model.*
import ru.evtatia.sdk.auth.account.passwordChange.deserializer.*
import ru.evtatia.sdk.auth.account.passwordChange.method.*
import ru.evtatia.sdk.auth.account.socialAccount.deserializer.*
import ru.evtatia.sdk.auth.account.socialAccount.method.*
import ru.evtatia.sdk.auth.account.socialAccount.model.*
import ru.evtatia.sdk.auth.login.method.*
import ru.evtatia.sdk.auth.login.serializer.LoginRequestSerializer
import ru.evtatia.sdk.auth.migration.method.*
import ru.evtatia.sdk.auth.migration.serializer.*
import ru.evtatia.sdk.auth.model.ErrorProcessingRequest

class AuthJsonTest {

    /**
     * The nine password step deserializers are not registered here; the loop in the first test
     * adds each one to a copy.
     */
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(ChangePasswordProcess::class.java, ChangePasswordProcessDeserializer())
        .registerTypeAdapter(ConnectSocialAccountResponse::class.java, ConnectSocialAccountResponseDeserializer())
        .registerTypeAdapter(EnterOauthCodeResponse::class.java, EnterOauthCodeResponseDeserializer())
        .registerTypeAdapter(BindSocialAccountResult::class.java, BindSocialAccountResultDeserializer())
        .registerTypeAdapter(OauthCodeParameters::class.java, OauthCodeParametersDeserializer())
        .registerTypeAdapter(LoginRequest::class.java, LoginRequestSerializer())
        .registerTypeAdapter(MigrationRequest::class.java, MigrationRequestSerializer())
        .registerTypeAdapter(MigrationSetEmailRequest::class.java, MigrationSetEmailRequestSerializer())
        .registerTypeAdapter(MigrationSetPhoneRequest::class.java, MigrationSetPhoneRequestSerializer())
        .create()

    /**
     * Bundles one password step's base response type, its deserializer and the error and success
     * subclasses it must produce; T ties the deserializer to its base type.
     */
    private class PasswordStep<T>(val base: Class<T>, val deserializer: JsonDeserializer<T>, val error: Class<*>, val success: Class<*>)

    @Test
    fun passwordChangeResponsesSplitOnErrorKey() {
        val steps = listOf(
            PasswordStep(PasswordChangeConfirmEmailResponse::class.java, ConfirmEmailResponseDeserializer(),
                PasswordChangeConfirmEmailErrorResponse::class.java, PasswordChangeConfirmEmailSuccessResponse::class.java),
            PasswordStep(PasswordChangeConfirmEmailForgotResponse::class.java, ConfirmEmailForgotResponseDeserializer(),
                PasswordChangeConfirmEmailForgotErrorResponse::class.java, PasswordChangeConfirmEmailForgotSuccessResponse::class.java),
            PasswordStep(PasswordChangeConfirmEmailResendResponse::class.java, ConfirmEmailResendResponseDeserializer(),
                PasswordChangeConfirmEmailResendErrorResponse::class.java, PasswordChangeConfirmEmailResendSuccessResponse::class.java),
            PasswordStep(PasswordChangeConfirmPhoneResponse::class.java, ConfirmPhoneResponseDeserializer(),
                PasswordChangeConfirmPhoneErrorResponse::class.java, PasswordChangeConfirmPhoneSuccessResponse::class.java),
            PasswordStep(PasswordChangeConfirmPhoneForgotResponse::class.java, ConfirmPhoneForgotResponseDeserializer(),
                PasswordChangeConfirmPhoneForgotErrorResponse::class.java, PasswordChangeConfirmPhoneForgotSuccessResponse::class.java),
            PasswordStep(PasswordChangeConfirmPhoneResendResponse::class.java, ConfirmPhoneResendResponseDeserializer(),
                PasswordChangeConfirmPhoneResendErrorResponse::class.java, PasswordChangeConfirmPhoneResendSuccessResponse::class.java),
            PasswordStep(PasswordChangeEnterPasswordResponse::class.java, EnterPasswordResponseDeserializer(),
                PasswordChangeEnterPasswordErrorResponse::class.java, PasswordChangeEnterPasswordSuccessResponse::class.java),
            PasswordStep(PasswordChangeEnterPasswordForgotResponse::class.java, EnterPasswordForgotResponseDeserializer(),
                PasswordChangeEnterPasswordForgotErrorResponse::class.java, PasswordChangeEnterPasswordForgotSuccessResponse::class.java),
            PasswordStep(PasswordChangeSetPasswordResponse::class.java, SetPasswordResponseDeserializer(),
                PasswordChangeSetPasswordErrorResponse::class.java, PasswordChangeSetPasswordSuccessResponse::class.java),
        )
        for (step in steps) {
            // newBuilder copies the shared registrations, including the process deserializer, and
            // adds only this step's own deserializer.
            val stepGson = gson.newBuilder().registerTypeAdapter(step.base, step.deserializer).create()
            // a null error still counts as an error response
            assertEquals(step.error, stepGson.fromJson("""{"error":null}""", step.base)!!.javaClass)
            // No error key, so the success subclass is expected, with its nested process read by
            // its step string.
            val success = stepGson.fromJson("""{"process":{"step":"CONFIRM_PHONE"}}""", step.base)!!
            assertEquals(step.success, success.javaClass)
            // The process is read by reflection through the JVM getter getProcess, which works the
            // same way for all nine success classes.
            assertTrue(success.javaClass.getMethod("getProcess").invoke(success) is ChangePasswordConfirmPhone)
        }
    }

    @Test
    fun changePasswordProcessFollowsStep() {
        // Each known step string maps to one ChangePasswordProcess subclass.
        mapOf(
            "ENTER_PASSWORD" to ChangePasswordEnterPassword::class.java,
            "CONFIRM_PHONE" to ChangePasswordConfirmPhone::class.java,
            "CONFIRM_EMAIL" to ChangePasswordConfirmEmail::class.java,
            "SET_PASSWORD" to ChangePasswordSetPassword::class.java,
            "SUCCESS" to ChangePasswordSuccess::class.java,
            "FAILURE" to ChangePasswordFailure::class.java,
        ).forEach { (step, type) ->
            assertEquals(type, gson.fromJson("""{"step":"$step"}""", ChangePasswordProcess::class.java).javaClass)
        }
    }

    @Test
    fun socialAccountResponses() {
        // As with the password steps, an error key holding null still yields the error response.
        assertTrue(gson.fromJson("""{"error":null}""", ConnectSocialAccountResponse::class.java) is ConnectSocialAccountErrorResponse)
        // An error object with retryAfter is read into ErrorProcessingRequest, here carrying 1500.
        assertEquals(ConnectSocialAccountErrorResponse(ErrorProcessingRequest(1500)),
            gson.fromJson("""{"error":{"retryAfter":1500}}""", ConnectSocialAccountResponse::class.java))
        // Without an error key the success response is built and keeps tmxSessionId; an empty
        // process object is accepted here.
        val connected = gson.fromJson("""{"tmxSessionId":"t","process":{}}""", ConnectSocialAccountResponse::class.java)
        assertEquals("t", (connected as ConnectSocialAccountSuccessResponse).tmxSessionId)
        assertTrue(gson.fromJson("""{"error":null}""", EnterOauthCodeResponse::class.java) is EnterOauthCodeErrorResponse)
        assertTrue(gson.fromJson("""{"process":{}}""", EnterOauthCodeResponse::class.java) is EnterOauthCodeSuccessResponse)
        // BindSocialAccountResult is chosen by status: SUCCESS and ERROR each map to their own
        // subclass.
        assertTrue(gson.fromJson("""{"status":"SUCCESS"}""", BindSocialAccountResult::class.java) is BindSocialAccountSuccessResult)
        assertTrue(gson.fromJson("""{"status":"ERROR"}""", BindSocialAccountResult::class.java) is BindSocialAccountFailResult)
        // For SBER all four fields are copied into the parameters object, compared by equality.
        assertEquals(
            SberOauthCodeParameters("https://id.example/authorize", "client", "openid", "st"),
            gson.fromJson("""{"service":"SBER","url":"https://id.example/authorize","clientId":"client","scope":"openid","state":"st"}""",
                OauthCodeParameters::class.java)
        )
        // APPLE maps to a singleton object, so identity is checked rather than equality.
        assertSame(AppleOauthCodeParameters, gson.fromJson("""{"service":"APPLE"}""", OauthCodeParameters::class.java))
    }

    @Test
    fun missingOrUnknownKindNeedsUpdate() {
        // Each pair is a payload and the base type it is read as, and the JSON text serves as the
        // assertion message; an error object with an unrecognised code also counts as needing an
        // update.
        listOf(
            """{"step":"NEW_STEP"}""" to ChangePasswordProcess::class.java,
            """{}""" to ChangePasswordProcess::class.java,
            """{"status":"PENDING"}""" to BindSocialAccountResult::class.java,
            """{"service":"OTHER"}""" to OauthCodeParameters::class.java,
            """{"error":{"code":"BLOCKED"}}""" to ConnectSocialAccountResponse::class.java,
        ).forEach { (json, type) ->
            assertThrows(json, UpdateRequiredException::class.java) { gson.fromJson(json, type) }
        }
    }

    @Test
    fun requestSerializersWriteTheSubclassTheTypeNames() {
        // Parsed trees are compared, so key order and spacing in the expected text do not matter.
        fun assertJson(expected: String, src: Any, type: Class<*>) =
            assertEquals(JsonParser.parseString(expected), gson.toJsonTree(src, type))
        // Written as the base LoginRequest so the registered serializer adds the type tag; after
        // it come only the subclass's own fields, here enrollmentId and uid.
        assertJson("""{"type":"ENROLLMENT","enrollmentId":"e1","uid":"u1"}""", LoginEnrollmentRequest("e1", "u1"), LoginRequest::class.java)
        assertJson("""{"type":"IDENTIFIER"}""", LoginIdentifierRequest(), LoginRequest::class.java)
        assertJson("""{"type":"OAUTH"}""", LoginOauthRequest(), LoginRequest::class.java)
        // The enter-code requests carry oauthService instead of a type tag; the Sber one also
        // writes state and redirectUrl, the Apple one only the code.
        assertJson("""{"oauthService":"SBER","code":"c","state":"s","redirectUrl":"app://back"}""",
            LoginEnterOauthCodeSberRequest("c", "s", "app://back"), LoginEnterOauthCodeRequest::class.java)
        assertJson("""{"oauthService":"APPLE","code":"c"}""", LoginEnterOauthCodeAppleRequest("c"), LoginEnterOauthCodeRequest::class.java)
        assertJson("""{"type":"LOGIN"}""", MigrationLoginRequest(), MigrationRequest::class.java)
        assertJson("""{"type":"ENROLLMENT"}""", MigrationEnrollmentRequest(), MigrationRequest::class.java)
        assertJson("""{"type":"SOFT"}""", MigrationSoftRequest(), MigrationRequest::class.java)
        // Email and phone set requests reuse the RAW and SUGGESTION tags and differ only in the
        // base type they are written as.
        assertJson("""{"type":"RAW"}""", MigrationSetEmailRawRequest(), MigrationSetEmailRequest::class.java)
        assertJson("""{"type":"SUGGESTION"}""", MigrationSetEmailSuggestionRequest(), MigrationSetEmailRequest::class.java)
        assertJson("""{"type":"RAW"}""", MigrationSetPhoneRawRequest(), MigrationSetPhoneRequest::class.java)
        assertJson("""{"type":"SUGGESTION"}""", MigrationSetPhoneSuggestionRequest(), MigrationSetPhoneRequest::class.java)
    }
}
