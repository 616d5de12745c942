// Stand-in for the Meshrabiya mesh library's virtual node (com.ustadmobile.meshrabiya, served by
// no registry here): only the members that MeshrabiyaGateway calls. The node has a link-local
// virtual address, a UDP port and a state flow; starting the hotspot publishes a meshrabiya://
// connect URI carrying its config, joining a peer's hotspot makes the peer an originator. There is
// no radio here: the hotspot and the station link are the device's, so they are state only.
package com.ustadmobile.meshrabiya.vnet

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.ustadmobile.meshrabiya.log.MNetLoggerStdout
import com.ustadmobile.meshrabiya.vnet.wifi.ConnectBand
import com.ustadmobile.meshrabiya.vnet.wifi.HotspotType
import com.ustadmobile.meshrabiya.vnet.wifi.LocalHotspotResponse
import com.ustadmobile.meshrabiya.vnet.wifi.MeshrabiyaWifiState
import com.ustadmobile.meshrabiya.vnet.wifi.WifiConnectConfig
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.URLDecoder
import java.net.URLEncoder
import kotlin.random.Random
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.flow.update

data class LocalNodeState(
    val wifiState: MeshrabiyaWifiState = MeshrabiyaWifiState(),
    val connectUri: String? = null,
    /** The peers this node reaches, by their virtual address. */
    val originatorMessages: Map<InetAddress, WifiConnectConfig> = emptyMap(),
)

class AndroidVirtualNode(
    appContext: Context,
    dataStore: DataStore<Preferences>,
    private val logger: MNetLoggerStdout,
) {
    private val socket = DatagramSocket(0, InetAddress.getLoopbackAddress())

    val port: Int = socket.localPort

    val address: InetAddress = InetAddress.getByAddress(
        byteArrayOf(169.toByte(), 254.toByte(), Random.nextInt(256).toByte(), Random.nextInt(1, 255).toByte())
    )

    private val current = MutableStateFlow<LocalNodeState?>(LocalNodeState())

    /** Emits every change of the node's state and ends when the node is closed. */
    val state: Flow<LocalNodeState> = current.transformWhile { s -> s?.let { emit(it) }; s != null }

    private fun change(block: (LocalNodeState) -> LocalNodeState) = current.update { it?.let(block) }

    suspend fun setWifiHotspotEnabled(
        enable: Boolean,
        preferredBand: ConnectBand,
        hotspotType: HotspotType,
    ): LocalHotspotResponse? {
        val config = if (enable) {
            WifiConnectConfig(address, port, "DIRECT-mesh-${randomHex(4)}", randomHex(8), preferredBand)
        } else {
            null
        }
        change {
            it.copy(
                wifiState = it.wifiState.copy(hotspotIsStarted = enable),
                connectUri = config?.let { c -> MeshrabiyaConnectLink.fromComponents(c).uri },
            )
        }
        logger(if (config != null) "hotspot ${config.ssid} started ($hotspotType)" else "hotspot stopped")
        return LocalHotspotResponse(errorCode = 0, config = config)
    }

    suspend fun connectAsStation(config: WifiConnectConfig) {
        change {
            it.copy(
                wifiState = it.wifiState.copy(stationConnected = true),
                originatorMessages = it.originatorMessages + (config.nodeVirtualAddr to config),
            )
        }
        logger("joined ${config.ssid}")
    }

    suspend fun disconnectWifiStation() {
        change { it.copy(wifiState = it.wifiState.copy(stationConnected = false), originatorMessages = emptyMap()) }
        logger("station disconnected")
    }

    fun close() {
        current.value = null
        socket.close()
    }

    private fun randomHex(bytes: Int) = Random.nextBytes(bytes).joinToString("") { "%02x".format(it) }
}

/** A meshrabiya://connect URI and the hotspot config it carries, if any. */
class MeshrabiyaConnectLink(val uri: String, val hotspotConfig: WifiConnectConfig?) {
    companion object {
        private val KEYS = listOf("address", "port", "ssid", "passphrase", "band")

        fun fromComponents(config: WifiConnectConfig): MeshrabiyaConnectLink {
            val values = listOf(config.nodeVirtualAddr.hostAddress, config.port, config.ssid, config.passphrase, config.band)
            val query = KEYS.zip(values).joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v.toString(), "UTF-8") }
            return MeshrabiyaConnectLink("meshrabiya://connect?$query", config)
        }

        fun parseUri(uri: String): MeshrabiyaConnectLink {
            val params = uri.substringAfter('?', "").split('&').map { it.split('=', limit = 2) }
                .filter { it.size == 2 }.associate { (k, v) -> k to URLDecoder.decode(v, "UTF-8") }
            if (!params.keys.containsAll(KEYS)) return MeshrabiyaConnectLink(uri, null)
            val config = WifiConnectConfig(
                InetAddress.getByName(params.getValue("address")),
                params.getValue("port").toInt(),
                params.getValue("ssid"),
                params.getValue("passphrase"),
                ConnectBand.valueOf(params.getValue("band")),
            )
            return MeshrabiyaConnectLink(uri, config)
        }
    }
}
