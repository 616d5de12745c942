// Stand-in for the Wi-Fi types of the Meshrabiya mesh library (com.ustadmobile.meshrabiya, served
// by no registry here): only what MeshrabiyaGateway and the stand-in node use.
package com.ustadmobile.meshrabiya.vnet.wifi

import java.net.InetAddress

enum class ConnectBand { BAND_5GHZ }

enum class HotspotType { AUTO }

enum class WifiRole { NONE, HOTSPOT, STATION }

/** What a peer needs to join this node's hotspot and reach the node on it. */
data class WifiConnectConfig(
    val nodeVirtualAddr: InetAddress,
    val port: Int,
    val ssid: String,
    val passphrase: String,
    val band: ConnectBand,
)

/** errorCode 0 is success; config is the started hotspot's, none once it is stopped. */
data class LocalHotspotResponse(val errorCode: Int, val config: WifiConnectConfig?)

data class MeshrabiyaWifiState(val hotspotIsStarted: Boolean = false, val stationConnected: Boolean = false) {
    val wifiRole: WifiRole
        get() = when {
            stationConnected -> WifiRole.STATION
            hotspotIsStarted -> WifiRole.HOTSPOT
            else -> WifiRole.NONE
        }
}
