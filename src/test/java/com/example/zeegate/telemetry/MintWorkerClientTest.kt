/*
 * Runs MintWorkerClient.submit against a JDK HttpServer on a loopback port, recording each
 * request's path, Authorization header and body. The server answers with whatever status the test
 * put in status. A server is built for each test instance and stopped after each test.
 */
package com.example.zeegate.telemetry

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MintWorkerClientTest {
    private data class Request(val path: String, val authorization: String?, val body: String)

    private val requests = CopyOnWriteArrayList<Request>()
    private var status = 200
    /**
     * Port 0 lets the OS pick a free port, and base reads it back from the server's address.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            // The handler runs on the server's thread, not the test's, hence the copy-on-write
            // list.
            requests += Request(exchange.requestURI.path, exchange.requestHeaders.getFirst("Authorization"), body)
            // The reply body depends on the status, so a failure's message can be checked for the
            // server's reason.
            val reply = (if (status == 200) "minted" else "no quota").toByteArray()
            exchange.sendResponseHeaders(status, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}"

    @After
    fun stop() = server.stop(0)

    @Test
    fun postsTheJsonWithTheBearerToken() {
        // The trailing slash on the URL still yields the single path "/v1/telemetry", and the
        // token is trimmed to "Bearer token".
        val result = MintWorkerClient.submit("$base/", JSONObject().put("total_bytes", 7), " token ")
        assertEquals("minted", result.getOrThrow())
        val request = requests.single()
        assertEquals("/v1/telemetry", request.path)
        assertEquals("Bearer token", request.authorization)
        assertEquals(7, JSONObject(request.body).getInt("total_bytes"))
    }

    @Test
    fun failsWithTheReasonOnAnErrorStatusOrABlankUrl() {
        status = 402
        // A blank token sends no Authorization header at all, and a non-2xx reply fails with "HTTP
        // <status>: <body>".
        val failure = MintWorkerClient.submit(base, JSONObject(), " ").exceptionOrNull()
        assertEquals("HTTP 402: no quota", failure?.message)
        assertNull(requests.single().authorization)

        // A blank URL fails before any request is made, so the count stays at the one from the 402
        // call.
        assertTrue(MintWorkerClient.submit("  ", JSONObject()).isFailure)
        assertEquals(1, requests.size)
    }
}
