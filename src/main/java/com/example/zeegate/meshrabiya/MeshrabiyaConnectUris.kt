package com.example.zeegate.meshrabiya

object MeshrabiyaConnectUris {
    const val SCHEME_PREFIX = "meshrabiya://"

    /** Checks only that the trimmed URI starts with the scheme prefix and has something after it. */
    fun looksValid(uri: String?): Boolean {
        if (uri.isNullOrBlank()) return false
        val t = uri.trim()
        // The length check rejects a bare prefix with nothing after it.
        return t.startsWith(SCHEME_PREFIX) && t.length > SCHEME_PREFIX.length
    }
}
