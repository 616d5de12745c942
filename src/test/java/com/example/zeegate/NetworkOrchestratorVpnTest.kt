/*
 * Runs NetworkOrchestratorVpn against the TunnelBuilder shadow, which records the builder calls
 * and hands out a descriptor for one end of a Unix socket pair. The test checks the tunnel
 * settings, that a packet written at the other end comes back unchanged, that a second start does
 * not build the tunnel again, and that a stop ends the loop thread without an uncaught exception.
 */
package com.example.zeegate

import android.content.Intent
import android.os.ParcelFileDescriptor
import java.io.FileDescriptor
import java.net.StandardProtocolFamily
import java.net.UnixDomainSocketAddress
import java.nio.ByteBuffer
import java.nio.channels.ServerSocketChannel
import java.nio.channels.SocketChannel
import java.nio.file.Files
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NetworkOrchestratorVpnTest {

    @Test
    fun buildsTheTunnelOnceEchoesItsPacketsAndStops() {
        // The tunnel is one end of a socket pair; the test holds the other, as the system would.
        val path = UnixDomainSocketAddress.of(Files.createTempDirectory("tun").resolve("socket"))
        val server = ServerSocketChannel.open(StandardProtocolFamily.UNIX).bind(path)
        val peer = SocketChannel.open(path)
        val end = server.accept()
        // ParcelFileDescriptor needs a FileDescriptor, which the socket channel keeps in its
        // private fd field.
        TunnelBuilder.tunnel = ParcelFileDescriptor(end.javaClass.getDeclaredField("fd").apply { isAccessible = true }.get(end) as FileDescriptor)
        // The shadow's fields are static and outlive a test, so they are reset before the service
        // starts.
        TunnelBuilder.settings.clear()
        TunnelBuilder.established = 0

        val vpn = Robolectric.buildService(NetworkOrchestratorVpn::class.java, Intent()).create().startCommand(0, 1)
        assertEquals(listOf("address 10.0.0.2/24", "route 0.0.0.0/0", "dns 1.1.1.1", "mtu 1400"), TunnelBuilder.settings)

        val packet = byteArrayOf(0x45, 0, 0, 8, 1, 2, 3, 4)
        peer.write(ByteBuffer.wrap(packet))
        val echo = ByteBuffer.allocate(64)
        // The read runs off the test thread with a five-second limit, so a missing echo fails
        // instead of hanging.
        CompletableFuture.runAsync { peer.read(echo) }.get(5, TimeUnit.SECONDS)
        assertArrayEquals(packet, echo.array().copyOf(echo.position()))

        vpn.startCommand(0, 2)
        assertEquals(1, TunnelBuilder.established)

        // single() fails unless exactly one running thread has runOrchestrationLoop on its stack.
        val loop = Thread.getAllStackTraces().keys.single { t -> t.stackTrace.any { it.methodName == "runOrchestrationLoop" } }
        val crashes = mutableListOf<Throwable>()
        // Exceptions on the loop thread do not reach the test thread on their own, so they are
        // collected here and checked as an empty list after the join.
        loop.setUncaughtExceptionHandler { _, e -> crashes += e }
        vpn.withIntent(Intent("STOP")).startCommand(0, 3)
        assertTrue(shadowOf(vpn.get()).isStoppedBySelf)
        // A packet in flight at the stop reaches the loop after the tunnel is closed.
        peer.write(ByteBuffer.wrap(packet))
        loop.join(5000)
        assertFalse(loop.isAlive)
        assertEquals(emptyList<Throwable>(), crashes)
        peer.close()
    }
}
