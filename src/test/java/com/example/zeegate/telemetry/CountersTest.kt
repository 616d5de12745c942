/*
 * Checks how MaskerCounterBridge turns counter text and counter files into MaskerCounters, and how
 * BandwidthMeter chooses between the map's counts and per-UID TrafficStats deltas. The meter test
 * drives those deltas by assigning UidTrafficStats's static fields between samples, so every
 * reading it asserts follows from the values set just before.
 */
package com.example.zeegate.telemetry

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CountersTest {

    @Test
    fun parseKeepsTheLastValueOfEachKeyAndZeroesBadNumbers() {
        // The input covers each parse rule. Comments and blanks are skipped. A key with a leading
        // space still matches, and its later value 20 replaces 5. The empty key and the line
        // without '=' are dropped. The negative and non-numeric numbers become 0. Source splits
        // only at its first '='.
        val counters = MaskerCounterBridge.parse(
            """
            # masker counters

            gsm2sip_bytes=100
            meshrabiya_bytes=5
             meshrabiya_bytes=20
            =7
            no equals sign
            other_bytes=-3
            total_bytes=lots
            source=bpf_map=v2
            """.trimIndent()
        )
        assertEquals(MaskerCounters(100, 20, 0, 0, "bpf_map=v2"), counters)
        // meteredBytes adds the gsm2sip and meshrabiya counts: 100 + 20 = 120.
        assertEquals(120, counters.meteredBytes)
        // Only the exact source "bpf_map" counts as the map, so "bpf_map=v2" does not.
        assertFalse(counters.fromBpfMap)
        assertEquals("unknown", MaskerCounterBridge.parse("source= ").source)
    }

    @Test
    fun readGivesAbsentWithoutAFileAndParsesOne() {
        // A missing file gives default counters marked "absent" rather than an error.
        assertEquals(MaskerCounters(source = "absent"), MaskerCounterBridge.read("/nonexistent/counters"))
        val file = File.createTempFile("counters", null).apply { writeText("total_bytes=9\nsource=bpf_map\n") }
        assertTrue(MaskerCounterBridge.read(file.path).fromBpfMap)
    }

    @Test
    fun meterTakesTheMapOrAddsTrafficStatsDeltasFromTheFirstBaseline() {
        // With the map as source, only 10 + 5 is reported, and the 99 other bytes are left out.
        val fromMap = BandwidthMeter { MaskerCounters(gsm2sipBytes = 10, meshrabiyaBytes = 5, otherBytes = 99, source = "bpf_map") }
        assertEquals(15, fromMap.sampleAndGetTotalBytes())

        val meter = BandwidthMeter { MaskerCounters(source = "absent") }
        assertEquals(0, meter.sampleAndGetTotalBytes()) // unsupported: no baseline
        UidTrafficStats.rxBytes = 1000
        UidTrafficStats.txBytes = 500
        assertEquals(0, meter.sampleAndGetTotalBytes()) // first baseline
        UidTrafficStats.rxBytes = 1300
        UidTrafficStats.txBytes = 600
        // After the 1500-byte baseline, rx rises 300 and tx rises 100, giving 400.
        assertEquals(400, meter.sampleAndGetTotalBytes())
        // rx falls from 1300 to 100, so only tx's 100-byte rise is added: 400 + 100 = 500.
        UidTrafficStats.rxBytes = 100 // counter reset
        UidTrafficStats.txBytes = 700
        assertEquals(500, meter.sampleAndGetTotalBytes())
        // -1 again means unsupported, so the running total stays at 500.
        UidTrafficStats.rxBytes = -1
        assertEquals(500, meter.sampleAndGetTotalBytes())
    }
}
