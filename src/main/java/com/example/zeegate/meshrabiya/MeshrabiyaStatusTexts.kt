package com.example.zeegate.meshrabiya

object MeshrabiyaStatusTexts {

    /** Truncates a connect URI to [maxLen] characters, ending with an ellipsis when cut. */
    fun truncateUri(uri: String?, maxLen: Int = 96): String {
        val value = uri?.trim().orEmpty()
        if (value.isEmpty()) return ""
        // A cut value keeps maxLen - 1 characters plus the ellipsis, so 100 characters at 96 give
        // 96.
        return if (value.length <= maxLen) value else value.take(maxLen - 1) + "…"
    }

    fun hotspotSucceeded(errorCode: Int?): Boolean = errorCode == 0
}
