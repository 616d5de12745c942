package com.example.zeegate.telemetry

/** Per-flow counters published by the masker. */
data class MaskerCounters(
    val gsm2sipBytes: Long = 0L,
    val meshrabiyaBytes: Long = 0L,
    val otherBytes: Long = 0L,
    val totalBytes: Long = 0L,
    val source: String = "absent"
) {
    /** Metering uses `gsm2sip` + `meshrabiya` only. */
    val meteredBytes: Long
        get() = gsm2sipBytes + meshrabiyaBytes

    /**
     * This needs an exact match, so any other source, such as "unknown", sends BandwidthMeter to
     * TrafficStats.
     */
    val fromBpfMap: Boolean
        get() = source == "bpf_map"
}
