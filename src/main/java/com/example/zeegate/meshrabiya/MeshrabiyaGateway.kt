/*
 * Keeps one process-wide AndroidVirtualNode in an atomic reference and offers hotspot, station and
 * status calls on it. initialize must succeed first; until then, and after close, the other calls
 * return null, false or NOT_READY. initialize also starts a background coroutine that copies each
 * node state emission into lastState. snapshot combines that cached state with the node's address
 * and port. close cancels the collector, clears the cached state and closes the node, so a later
 * initialize builds a fresh node.
 */
package com.example.zeegate.meshrabiya

import android.content.Context
import android.util.Log

import androidx.datastore.preferences.preferencesDataStore

import com.ustadmobile.meshrabiya.log.MNetLoggerStdout
import com.ustadmobile.meshrabiya.vnet.AndroidVirtualNode
import com.ustadmobile.meshrabiya.vnet.LocalNodeState
import com.ustadmobile.meshrabiya.vnet.MeshrabiyaConnectLink
import com.ustadmobile.meshrabiya.vnet.wifi.ConnectBand
import com.ustadmobile.meshrabiya.vnet.wifi.HotspotType
import com.ustadmobile.meshrabiya.vnet.wifi.LocalHotspotResponse

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Declared once at top level, so the process has a single preferences DataStore for this file
 * name; initialize hands it to the node through the application context.
 */
internal val Context.meshrabiyaDataStore by preferencesDataStore(name = "zeegate_meshr_settings")

/**
 * Thin façade over Meshrabiya [AndroidVirtualNode].
 */
object MeshrabiyaGateway {
    private const val TAG = "ZeeGate-Meshrabiya"

    // The live node, or null before initialize and after close; getNode, the hotspot and station
    // calls and snapshot read it without taking the lock.
    private val nodeRef = AtomicReference<AndroidVirtualNode?>(null)
    private var scope: CoroutineScope? = null
    private var stateJob: Job? = null

    // Latest state emitted by the node; while it is null, snapshot reports no connect URI, no
    // hotspot and zero peers.
    internal val lastState = AtomicReference<LocalNodeState?>(null)

    fun getNode(): AndroidVirtualNode? = nodeRef.get()

    @Synchronized
    fun initialize(appContext: Context): AndroidVirtualNode? {
        // A repeat call returns the existing node without creating a second scope or collector.
        nodeRef.get()?.let { return it }
        return try {
            // Use the application context so the node does not retain an Activity.
            val ctx = appContext.applicationContext
            val newNode = AndroidVirtualNode(
                appContext = ctx,
                dataStore = ctx.meshrabiyaDataStore,
                logger = MNetLoggerStdout(),
            )
            // If another node is already stored, the one just built is closed and the stored one
            // is returned.
            if (!nodeRef.compareAndSet(null, newNode)) {
                newNode.close()
                return nodeRef.get()
            }

            val s = CoroutineScope(SupervisorJob() + Dispatchers.Default)
            scope = s
            stateJob = s.launch {
                // collect never completes by itself; it ends only when close cancels stateJob and
                // scope.
                newNode.state.collect { lastState.set(it) }
            }
            Log.i(
                TAG,
                "AndroidVirtualNode ready sdk=0.1d11 " +
                    "address=${newNode.address.hostAddress} port=${newNode.port}",
            )
            newNode
        } catch (e: Exception) {
            Log.e(TAG, "Meshrabiya init failed", e)
            null
        }
    }

    /** Turns the Wi-Fi hotspot on via [AndroidVirtualNode.setWifiHotspotEnabled]. */
    suspend fun enableHotspot(
        preferredBand: ConnectBand = ConnectBand.BAND_5GHZ,
        hotspotType: HotspotType = HotspotType.AUTO,
    ): LocalHotspotResponse? {
        val n = nodeRef.get() ?: return null
        return try {
            val r = n.setWifiHotspotEnabled(
                enable = true,
                preferredBand = preferredBand,
                hotspotType = hotspotType,
            )
            // snapshot reads lastState, which the collector may not have updated yet, so the
            // logged URI can lag behind the hotspot change.
            Log.i(TAG, "hotspot enable errorCode=${r?.errorCode} ssid=${r?.config?.ssid} connectUri=${snapshot().connectUri}")
            r
        } catch (e: Exception) {
            Log.e(TAG, "hotspot enable failed", e)
            null
        }
    }

    // Makes the same node call as enableHotspot with enable set to false, and returns null when
    // there is no node or the call throws.
    suspend fun disableHotspot(
        preferredBand: ConnectBand = ConnectBand.BAND_5GHZ,
        hotspotType: HotspotType = HotspotType.AUTO,
    ): LocalHotspotResponse? {
        val n = nodeRef.get() ?: return null
        return try {
            val r = n.setWifiHotspotEnabled(
                enable = false,
                preferredBand = preferredBand,
                hotspotType = hotspotType,
            )
            Log.i(TAG, "hotspot disable errorCode=${r?.errorCode}")
            r
        } catch (e: Exception) {
            Log.e(TAG, "hotspot disable failed", e)
            null
        }
    }

    /** Join only a peer hotspot described by a validated Meshrabiya connect URI. */
    suspend fun connectAsStation(connectUri: String): Boolean {
        val n = nodeRef.get() ?: return false
        // This prefix check runs before parsing; parseUri then receives the trimmed string.
        if (!MeshrabiyaConnectUris.looksValid(connectUri)) {
            Log.w(TAG, "connectAsStation rejected: invalid URI scheme")
            return false
        }
        return try {
            val link = MeshrabiyaConnectLink.parseUri(connectUri.trim())
            val cfg = link.hotspotConfig
                ?: run {
                    Log.w(TAG, "connectAsStation: URI has no hotspotConfig")
                    return false
                }
            n.connectAsStation(cfg)
            Log.i(TAG, "station connected ssid=${cfg.ssid} peerVirt=${cfg.nodeVirtualAddr}")
            // true only means the node's connectAsStation returned without throwing.
            true
        } catch (e: Exception) {
            Log.e(TAG, "connectAsStation failed", e)
            false
        }
    }

    suspend fun disconnectStation(): Boolean {
        val n = nodeRef.get() ?: return false
        return try {
            n.disconnectWifiStation()
            Log.i(TAG, "station disconnected")
            true
        } catch (e: Exception) {
            Log.e(TAG, "disconnectStation failed", e)
            false
        }
    }

    fun snapshot(): MeshrabiyaMeshStatus {
        val n = nodeRef.get() ?: return MeshrabiyaMeshStatus.NOT_READY
        val s = lastState.get()
        val wifi = s?.wifiState
        return MeshrabiyaMeshStatus(
            ready = true,
            address = n.address.hostAddress,
            port = n.port,
            connectUri = s?.connectUri,
            hotspotStarted = wifi?.hotspotIsStarted == true,
            peerCount = s?.originatorMessages?.size ?: 0,
            wifiRole = wifi?.wifiRole?.name,
        )
    }

    @Synchronized
    fun close() {
        // The collector is cancelled first, and then lastState is cleared.
        stateJob?.cancel()
        stateJob = null
        scope?.cancel()
        scope = null
        lastState.set(null)
        // getAndSet hands the node to only one caller, so repeated close calls close it once; a
        // close failure is logged and not rethrown.
        val node = nodeRef.getAndSet(null)
        if (node != null) {
            try {
                node.close()
            } catch (e: Exception) {
                Log.w(TAG, "Meshrabiya close failed", e)
            }
        }
    }
}
