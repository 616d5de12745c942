package com.example.zeegate

import android.content.Intent
import android.net.VpnService
import android.os.ParcelFileDescriptor
import android.util.Log

import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer

/**
 * Routes all IPv4 traffic into the tunnel and writes every packet read back to the same interface.
 */
class NetworkOrchestratorVpn : VpnService() {

    // Volatile, so the loop thread sees stopVpn clear it.
    @Volatile
    private var vpnInterface: ParcelFileDescriptor? = null
    private val TAG = "ZeeGate-Orchestrator"

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_NOT_STICKY keeps the system from restarting the service after an explicit stop.
        if (intent?.action == "STOP") {
            stopVpn()
            return START_NOT_STICKY
        }
        startVpn()
        // After a sticky restart the intent is null, so this branch starts the tunnel again.
        return START_STICKY
    }

    private fun startVpn() {
        // Repeated start commands must not open a second interface or loop thread.
        if (vpnInterface != null) return

        val builder = Builder()
        
        builder.setSession("ZeeGate Orchestrator")
            .addAddress("10.0.0.2", 24)
            .addRoute("0.0.0.0", 0) // Capture ALL IPv4 traffic
            .addDnsServer("1.1.1.1")
            .setMtu(1400)
            .setBlocking(false)

        // establish() can return null, for example without VPN consent; the loop then exits at
        // once.
        vpnInterface = builder.establish()
        Log.i(TAG, "ZeeGate Orchestrator VPN Started - Routing global traffic.")

        // Start a thread to handle traffic
        Thread {
            try {
                runOrchestrationLoop()
            } catch (e: IOException) {
                // stopVpn can close the descriptor under a read or write; the loop ends there.
                Log.i(TAG, "Orchestration loop ended: ${e.message}")
            }
        }.start()
    }

    private fun runOrchestrationLoop() {
        val fd = vpnInterface?.fileDescriptor ?: return
        val fis = FileInputStream(fd)
        val fos = FileOutputStream(fd)
        // 16384 bytes is well above the 1400 MTU, so a whole packet fits in one read.
        val buffer = ByteBuffer.allocate(16384)

        // Ends once stopVpn clears the field, or closes the descriptor.
        while (vpnInterface != null) {
            // Read from system traffic
            val length = fis.read(buffer.array())
            // In non-blocking mode a read can bring no data; only positive lengths are written
            // back.
            if (length > 0) {
                // Echo the packet back to the interface
                fos.write(buffer.array(), 0, length)
                buffer.clear()
            }
        }
    }

    private fun stopVpn() {
        vpnInterface?.close()
        vpnInterface = null
        stopSelf()
    }

    override fun onDestroy() {
        stopVpn()
        super.onDestroy()
    }
}
