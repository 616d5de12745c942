/*
 * Exercises the native Bridge and the GreenledgerStatus value type: the node address has a fixed
 * shape and repeats across calls, the status reports no connection, and telemetry tokens are 64
 * lowercase hex characters, the same for the same input, different for different input, and
 * refused for empty input.
 */
package bridge

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Robolectric, like the app's tests: the native library binds to the first class loader that loads it.
@RunWith(RobolectricTestRunner::class)
class BridgeTest {

    @Test
    fun nodeAddressStatusAndTelemetryTokens() {
        val address = Bridge.getNodeAddress()
        // "green1" followed by 24 hex digits; WalletManagerTest and SetupWizardTest expect the
        // same shape for the wallet address.
        assertTrue(address.matches(Regex("green1[0-9a-f]{24}")))
        assertEquals(address, Bridge.getNodeAddress())
        assertTrue(Bridge.getStatus().contains("not connected"))

        val first = Bridge.tokenizeTelemetry("""{"total_bytes":1}""")
        assertTrue(first.matches(Regex("[0-9a-f]{64}")))
        assertEquals(first, Bridge.tokenizeTelemetry("""{"total_bytes":1}"""))
        assertNotEquals(first, Bridge.tokenizeTelemetry("""{"total_bytes":2}"""))
        // SHA-256 of "abc"
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", Bridge.tokenizeTelemetry("abc"))
        // MainActivity.refreshCounters catches such a throw and shows its message.
        assertThrows(Exception::class.java) { Bridge.tokenizeTelemetry("") }
    }

    @Test
    fun statusesWithTheSameFieldsAreEqual() {
        fun status(connected: Boolean, address: String, assets: Long) = GreenledgerStatus().apply {
            setConnected(connected)
            setAddress(address)
            setAssets(assets)
        }
        val a = status(true, "green1ab", 5)
        val b = status(true, "green1ab", 5)
        // Equality and hash code cover connected, address and assets; each of the last three lines
        // changes just one of them.
        assertEquals(a, b)
        assertEquals(a.hashCode(), b.hashCode())
        assertEquals("green1ab", b.address)
        assertNotEquals(a, status(false, "green1ab", 5))
        assertNotEquals(a, status(true, "green1cd", 5))
        assertNotEquals(a, status(true, "green1ab", 6))
    }
}
