package com.example.zeegate.telemetry

import android.net.TrafficStats
import android.os.Process

/**
 * Samples cumulative bandwidth for ZeeGate's app UID.
 *
 * When the masker publishes counters from the BPF map, those metered bytes are used;
 * otherwise TrafficStats deltas are accumulated.
 */
class BandwidthMeter(
    private val maskerBridge: () -> MaskerCounters = { MaskerCounterBridge.read() }
) {

    private var sessionBytes: Long = 0L
    // A value of -1 means no baseline yet, so the first valid sample only records the counters.
    private var lastRx: Long = -1L
    private var lastTx: Long = -1L

    /** Returns cumulative bytes for the session. */
    fun sampleAndGetTotalBytes(): Long {
        val masker = maskerBridge()
        // Map counters are returned as they stand and are never added to sessionBytes.
        if (masker.fromBpfMap) {
            return masker.meteredBytes
        }
        return sampleTrafficStats()
    }

    private fun sampleTrafficStats(): Long {
        val uid = Process.myUid()
        val rx = TrafficStats.getUidRxBytes(uid)
        val tx = TrafficStats.getUidTxBytes(uid)

        // Negative counters mean TrafficStats has no data, so the total and the baselines stay
        // unchanged.
        if (rx < 0L || tx < 0L) {
            return sessionBytes
        }

        if (lastRx >= 0L && lastTx >= 0L) {
            // Clamped so that a counter reset never lowers the session total.
            val deltaRx = (rx - lastRx).coerceAtLeast(0L)
            val deltaTx = (tx - lastTx).coerceAtLeast(0L)
            sessionBytes += deltaRx + deltaTx
        }

        lastRx = rx
        lastTx = tx
        return sessionBytes
    }
}
