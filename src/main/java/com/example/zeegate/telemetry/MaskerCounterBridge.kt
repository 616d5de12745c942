/*
 * Reads per-flow byte counters from a key=value text file: read checks and loads the file, and
 * parse turns its lines into a MaskerCounters.
 */
package com.example.zeegate.telemetry

import java.io.File

/** Reads masker counters from a `key=value` counters file. */
object MaskerCounterBridge {

    const val COUNTERS_PATH = "/data/local/tmp/zeegate_masker_counters"

    fun read(path: String = COUNTERS_PATH): MaskerCounters {
        val file = File(path)
        // Missing or unreadable files give zero counters tagged absent.
        if (!file.isFile || !file.canRead()) {
            return MaskerCounters(source = "absent")
        }
        return try {
            parse(file.readText())
        } catch (e: Exception) {
            // Read failures become zero counters tagged read_error.
            MaskerCounters(source = "read_error")
        }
    }

    internal fun parse(text: String): MaskerCounters {
        val map = mutableMapOf<String, String>()
        text.lineSequence().forEach { line ->
            val trimmed = line.trim()
            if (trimmed.isEmpty() || trimmed.startsWith("#")) return@forEach
            val eq = trimmed.indexOf('=')
            // Skips lines without '=' or with an empty key; a repeated key keeps its last value.
            if (eq <= 0) return@forEach
            map[trimmed.substring(0, eq)] = trimmed.substring(eq + 1)
        }
        return MaskerCounters(
            gsm2sipBytes = map["gsm2sip_bytes"].toLongOrZero(),
            meshrabiyaBytes = map["meshrabiya_bytes"].toLongOrZero(),
            otherBytes = map["other_bytes"].toLongOrZero(),
            totalBytes = map["total_bytes"].toLongOrZero(),
            source = map["source"]?.takeIf { it.isNotBlank() } ?: "unknown"
        )
    }

    /**
     * Negative or non-numeric text becomes 0, e.g. '-5' or 'abc'.
     */
    private fun String?.toLongOrZero(): Long = this?.toLongOrNull()?.coerceAtLeast(0L) ?: 0L
}
