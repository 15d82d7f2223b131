/*
 * Checks the client that createHttpClient builds: 30-second read and connect timeouts, redirects
 * off, and the headers its interceptors put on each outgoing request. sentRequest appends one more
 * interceptor that records the request and answers with an empty 204 itself, so no network is
 * used. The tests then read the User-Agent, which ends in the device class (phone, or tablet under
 * sw600dp), and the X-Application-User-Agent header, which is sent only when an application agent
 * is given.
 */
package ru.evtatia.sdk.auth.net

import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class HttpClientTest {

    /** Sends one request through the client's interceptors and returns it as it would leave. */
    private fun sentRequest(applicationUserAgent: String?): Request {
        val client = createHttpClient(RuntimeEnvironment.getApplication(), applicationUserAgent, isDebugMode = false)
        assertEquals(30_000, client.readTimeoutMillis())
        assertEquals(30_000, client.connectTimeoutMillis())
        assertFalse(client.followRedirects())
        assertFalse(client.followSslRedirects())
        var sent: Request? = null
        // Added through newBuilder, this interceptor follows the client's own ones, so it sees the
        // request with their headers already set; it never calls proceed, which ends the chain
        // here.
        client.newBuilder().addInterceptor { chain ->
            sent = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(204).message("").body(ResponseBody.create(null, "")).build()
        }.build().newCall(Request.Builder().url("https://auth.example/").build()).execute()
        // The interceptor runs synchronously inside execute, so sent is set by the time this line
        // runs.
        return sent!!
    }

    @Test
    fun phoneClientSendsBothUserAgents() {
        val request = sentRequest("App/2.0")
        // Without a qualifier Robolectric's default screen counts as a phone, so the agent ends in
        // " phone".
        assertTrue(request.header("User-Agent")!!.matches(Regex("AuthSdk/1\\.3\\.12 Android/\\S+ phone")))
        assertEquals("App/2.0", request.header("X-Application-User-Agent"))
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun tabletClientWithoutApplicationAgent() {
        val request = sentRequest(null)
        assertTrue(request.header("User-Agent")!!.endsWith(" tablet"))
        // With a null application agent the header is left out rather than sent empty.
        assertNull(request.header("X-Application-User-Agent"))
    }
}
