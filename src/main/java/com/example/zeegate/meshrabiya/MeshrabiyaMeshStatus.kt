/*
 * Carries one immutable snapshot of mesh service state; fields left unset stay null, false or
 * zero.
 */
package com.example.zeegate.meshrabiya

/**
 * Snapshot of Meshrabiya service status.
 */
data class MeshrabiyaMeshStatus(
    val ready: Boolean,
    val address: String? = null,
    val port: Int? = null,
    val connectUri: String? = null,
    val hotspotStarted: Boolean = false,
    val peerCount: Int = 0,
    val wifiRole: String? = null,
) {
    companion object {
        /**
         * Shared value with ready false and every other field at its default.
         */
        val NOT_READY = MeshrabiyaMeshStatus(ready = false)
    }
}
