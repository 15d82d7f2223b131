/*
 * Tests the executors behind the SberId binding and unbinding commands against a scripted
 * repository. Repository hands out its replies in order and records each request or provider it is
 * called with, so tests can count calls. The binding executor asks again while the reply says the
 * server is still processing and gives up with a TechnicalFailure after five such replies; a
 * success reply comes back unchanged. Unbinding passes the repository's delete result straight to
 * the command's transform.
 */
package ru.evtatia.sdk.auth.passport.commands

import com.google.gson.GsonBuilder
import kotlin.system.measureTimeMillis
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.evtatia.sdk.auth.ClientAppParams
import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.account.model.ConnectSocialAccountProcess
import ru.evtatia.sdk.auth.account.model.UserAccount
import ru.evtatia.sdk.auth.account.socialAccount.SocialAccountRepository
import ru.evtatia.sdk.auth.account.socialAccount.deserializer.ConnectSocialAccountResponseDeserializer
import ru.evtatia.sdk.auth.account.socialAccount.method.*
import ru.evtatia.sdk.auth.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.model.SberIdFailure
import ru.evtatia.sdk.auth.model.TechnicalFailure

class SberIdCommandsTest {

    /**
     * Replies are taken from the front; removeAt(0) on an empty list throws, so a call beyond the
     * scripted replies fails the test.
     */
    private class Repository(vararg replies: Result<ConnectSocialAccountResponse>) : SocialAccountRepository {
        val replies = replies.toMutableList()
        val requests = mutableListOf<Any>()

        /**
         * The request is recorded only after a reply was taken.
         */
        override suspend fun socialAccount(request: SocialAccountRequest) = replies.removeAt(0).also { requests += request }

        /**
         * Deleting always fails with SberIdFailure and records the provider it was asked to
         * remove.
         */
        override suspend fun deleteSocialAccount(service: OauthServiceProvider): Result<UserAccount> =
            Result.Fail(SberIdFailure).also { requests += service }
    }

    // parsed as the server sends it: still processing, ask again in 20 ms
    private val processing = Result.Success(GsonBuilder()
        .registerTypeAdapter(ConnectSocialAccountResponse::class.java, ConnectSocialAccountResponseDeserializer()).create()
        .fromJson("""{"error":{"retryAfter":20}}""", ConnectSocialAccountResponse::class.java))

    /**
     * The transform is the identity, so bind returns the executor's Result as it is.
     */
    private fun bind(repository: Repository) = runBlocking {
        StartBindingSberIdCommandExecutor<Any>(repository, "app", ClientAppParams("client"))
            .execute(StartBindingSberIdCommand { it })
    }

    @Test
    fun bindingRetriesWhileProcessing() {
        val connected = Result.Success(ConnectSocialAccountSuccessResponse("tmx", ConnectSocialAccountProcess()))
        val repository = Repository(processing, processing, connected)
        assertEquals(connected, bind(repository))
        // Two processing replies and one success make three calls, each with an equal request
        // built from the application id "app" and client id "client".
        assertEquals(List(3) { SocialAccountSberRequest(applicationId = "app", clientId = "client") }, repository.requests)
    }

    @Test
    fun bindingGivesUpAfterFiveProcessingReplies() {
        // Six replies are scripted but only five may be used; the sixth shows the executor stops
        // on its own rather than by running out.
        val repository = Repository(*Array(6) { processing })
        var result: Any? = null
        // each of the five replies is followed by its 20 ms wait
        assertTrue(measureTimeMillis { result = bind(repository) } >= 100)
        // TechnicalFailure() is compared by equality, so any fresh instance matches.
        assertEquals(Result.Fail(TechnicalFailure()), result)
        assertEquals(5, repository.requests.size)
    }

    @Test
    fun unbindHandsRepositoryResultToTransform() {
        val repository = Repository()
        // Wrapping in a list shows the transform receives the repository result rather than
        // producing its own.
        val action = runBlocking { UnbindSberIdCommandExecutor<Any>(repository).execute(UnbindSberIdCommand { listOf(it) }) }
        assertEquals(listOf(Result.Fail(SberIdFailure)), action)
        // Unbinding asks the repository to delete the SBER provider and nothing else.
        assertEquals(listOf(OauthServiceProvider.SBER), repository.requests)
    }
}
