/*
 * Sends one JSON payload by HTTP POST to a configured base URL and wraps the outcome in a Result:
 * the reply body on a 2xx status, otherwise a failure carrying the status and body.
 */
package com.example.zeegate.telemetry

import android.util.Log
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

/** POSTs telemetry to the mint worker's `/v1/telemetry` endpoint. */
object MintWorkerClient {

    private const val TAG = "ZeeGate-MintWorker"

    fun submit(
        baseUrl: String,
        payload: JSONObject,
        bearerToken: String? = null
    ): Result<String> {
        // Trims and drops one trailing slash, so 'base/' and 'base' both yield
        // 'base/v1/telemetry'.
        val normalized = baseUrl.trim().removeSuffix("/")
        if (normalized.isEmpty()) {
            return Result.failure(IllegalStateException("Mint worker URL is not configured"))
        }
        // Exceptions from URL parsing, connecting or I/O, and from the error() call below, are
        // returned as Result.failure.
        return runCatching {
            val connection = (URL("$normalized/v1/telemetry").openConnection() as HttpURLConnection).apply {
                requestMethod = "POST"
                connectTimeout = 15000
                readTimeout = 30000
                doOutput = true
                setRequestProperty("Content-Type", "application/json; charset=utf-8")
                // A null or blank token sends no Authorization header.
                bearerToken?.trim()?.takeIf { it.isNotEmpty() }?.let {
                    setRequestProperty("Authorization", "Bearer $it")
                }
            }
            try {
                OutputStreamWriter(connection.outputStream, Charsets.UTF_8).use { writer ->
                    writer.write(payload.toString())
                }
                // The status is read after the body is written; non-2xx replies come from
                // errorStream, which may be null, leaving the body empty.
                val stream = if (connection.responseCode in 200..299) {
                    connection.inputStream
                } else {
                    connection.errorStream
                }
                // On failure the server's reply body, if it sent one, goes into the error message.
                val body = stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() }.orEmpty()
                if (connection.responseCode !in 200..299) {
                    error("HTTP ${connection.responseCode}: $body")
                }
                Log.i(TAG, "Mint worker accepted telemetry (${connection.responseCode})")
                body
            } finally {
                // Disconnect runs whether the exchange succeeded or threw.
                connection.disconnect()
            }
        }
    }
}
